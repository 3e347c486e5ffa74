/*
 * Shows the menu screen and binds it to a MenuView presenter from MenuPresenterProvider. When the
 * presenter arrives, onPresenterLoaded shows any pending toast and links the presenter's basket,
 * basketVisible and loading streams, plus keyboard layout changes, to small binder objects;
 * start() runs on each resume. Fragments change as the presenter calls back: showLoading pushes
 * the items list onto the back stack, onMenuLoaded adds the categories fragment, and refreshMenu
 * pops the whole back stack.
 */
package com.jalnono.activities.menu

import android.os.Bundle
import android.view.View
import app.base.MvpActivity
import app.menu.BasketBarBinder
import app.menu.BasketVisibilityBinder
import app.menu.InvertedBasketFlagSetter
import app.menu.MenuLoadingSetter
import app.menu.MenuView
import app.menu.MenuViewListener
import app.model.KeyboardVisibilityListener
import app.model.TypedValue2
import app.menu2.MenuCategoriesFragment
import app.ui.binding.StandardLayoutBinding
import com.jalnono.R
import menu.items.MenuItemsFragment
import mvp.MvpPresenter
import androidx.fragment.app.FragmentManager

class MenuActivity : MvpActivity<StandardLayoutBinding, MenuView, MenuViewListener>(), MenuViewListener {

    private var menuPresenter: MenuView? = null
    /**
     * Throws until onPresenterLoaded has stored the presenter.
     */
    val presenter: MenuView get() = menuPresenter!!

    override fun refreshMenu() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, undoing showLoading's
        // transactions; fragments added without a back-stack entry, as in onMenuLoaded, stay in
        // place.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun createPresenterFactory(): TypedValue2<out MenuView> {
        return MenuPresenterProvider()
    }

    override fun onPresenterLoaded(presenter: MvpPresenter) {
        this.menuPresenter = presenter as MenuView
        if (intent.hasExtra("snackbar_message")) {
            showToast(intent.extras?.getSerializable("snackbar_message").toString() + " added")
            // Removed so a later presenter load on this same intent does not show the toast again.
            intent.removeExtra("snackbar_message")
        }
        // Each observer below uses this activity as its lifecycle owner and passes every new value
        // to its binder.
        val basketBarBinder = BasketBarBinder(
            /* activity = */ this@MenuActivity,
            /* presenter = */ menuPresenter as MenuView
        )
        (menuPresenter as MenuView).basket.observe(
            this, { optionalBasket ->
                basketBarBinder.invoke(
                    optionalBasket
                )
            },
        )
        val basketVisibilityBinder = BasketVisibilityBinder(
            /* activity = */ this@MenuActivity,
            /* presenter = */ menuPresenter as MenuView
        )
        (menuPresenter as MenuView).basketVisible.observe(
            this, { visible ->
                basketVisibilityBinder.invoke(
                    visible
                )
            }
        )
        val invertedBasketFlagSetter = InvertedBasketFlagSetter(
            menuPresenter as MenuView
        )
        (menuPresenter as MenuView).loading.observe(
            this, { loading ->
                invertedBasketFlagSetter.invoke(
                    loading
                )
            }
        )
        val menuLoadingSetter  = MenuLoadingSetter(
            /* presenter = */ menuPresenter as MenuView
        )
        // The content root may be null, in which case the safe calls skip adding the keyboard
        // listener.
        val contentView = findViewById<View?>(android.R.id.content)
        val keyboardVisibilityListener = KeyboardVisibilityListener(
            /* view = */ contentView,
            /* listener = */ menuLoadingSetter
        )
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(
            keyboardVisibilityListener
        )
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val inflatedBinding = StandardLayoutBinding.inflate(layoutInflater)
        binding = inflatedBinding
        setContentView(inflatedBinding.root)
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        menuPresenter?.start()
    }

    override fun showLoading() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment_container,
            MenuItemsFragment()
        )
        // Each showLoading call adds one more back-stack entry, so repeated calls stack up until
        // refreshMenu pops them all.
        fragmentTransaction.addToBackStack(MenuItemsFragment::class.java.name)
        fragmentTransaction.commit()
    }

    override fun onMenuLoaded() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(
            R.id.fragment_container,
            MenuCategoriesFragment(),
            null
        )
        // Unlike showLoading, this adds on top of the current fragment and records no back-stack
        // entry; commitAllowingStateLoss lets the commit run even after the state is saved, though
        // the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

}
