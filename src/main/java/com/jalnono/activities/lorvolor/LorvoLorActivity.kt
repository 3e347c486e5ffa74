/*
 * Shows the user's stored payment cards inside the standard fragment container and sends a
 * logged-out user to log in. MvpActivity builds the presenter through PresenterFactory and hands
 * it back in onPresenterLoaded. onResume then calls its start, and the presenter answers through
 * the CardsScreen methods below. A log-in result under request code 656 either asks the presenter
 * to refresh or closes the screen. The per-card dialog built in showPaymentMethod offers rename,
 * delete and cancel.
 */
package com.jalnono.activities.lorvolor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.base.MvpActivity
import app.model.TypedValue2
import app.paymentmethods.CardsPresenter
import app.paymentmethods.CardsScreen
import app.paymentmethods.CardsView
import app.paymentmethods.DialogActionListener
import app.runnables.CallbackAdapter
import com.google.android.material.textfield.TextInputEditText
import com.jalnono.R
import com.jalnono.activities.login.LoginActivity
import lorvolor.DeleteCardAction
import lorvolor.LorvoLorFragment
import mvp.MvpPresenter

/**
 * The stored cards screen (drawer item 3): hosts LorvoLorFragment once a user is logged in, and
 * asks for a log-in first otherwise.
 */
class LorvoLorActivity : MvpActivity<ViewBinding, CardsView, CardsScreen>(), CardsScreen {

    /**
     * The presenter, read by LorvoLorFragment's presenter; null until onPresenterLoaded.
     */
    var paymentMethodList: CardsView? = null

    /**
     * This is declared nullable but is always 3. It goes out as the log-in screen's
     * "selectedDrawerItemId" extra and is also what getCustomerId returns.
     */
    private val selectedDrawerItemId: Long? = 3L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showCardList puts its fragment into R.id.fragment_container, which has to be in this
        // layout.
        setContentView(R.layout.activity_standard_layout)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the log-in screen. It does nothing
        // before onPresenterLoaded has set the field.
        paymentMethodList?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 656 is the log-in asked for by showAddCardPrompt: success shows the cards on the next
        // start, anything else closes this screen.
        if (requestCode == 656) {
            if (resultCode == Activity.RESULT_OK) {
                paymentMethodList?.requestRefresh()
            } else {
                finish()
            }
        }
    }

    override fun showCardList() {
        val t = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container, so repeated calls leave a
        // single LorvoLorFragment. commit is applied asynchronously.
        t.replace(R.id.fragment_container, LorvoLorFragment())
        t.commit()
    }

    override fun showAddCardPrompt() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("selectedDrawerItemId", selectedDrawerItemId)
        // The answer comes back to onActivityResult under the same code, 656.
        startActivityForResult(intent, 656)
    }

    /**
     * The card's dialog: its name can be changed (not for an expired card) and it can be deleted.
     */
    override fun showPaymentMethod(paymentInfo: String, callback: CallbackAdapter, postPaymentAction: DeleteCardAction, showLoading: Boolean) {
        val input = TextInputEditText(this)
        input.id = R.id.rename_card_input
        // The field starts with the card's current text, so a rename edits the existing name.
        input.setText(paymentInfo)
        // Delete is the negative button and runs postPaymentAction at once, with no further
        // confirmation. Cancel has a null listener, so it only closes the dialog.
        val dialog = AlertDialog.Builder(this)
            .setTitle(paymentInfo)
            .setNegativeButton(R.string.delete_card) { _, _ -> postPaymentAction.invoke() }
            .setNeutralButton(android.R.string.cancel, null)
        // When showLoading is true, the dialog has no text field and no rename button, leaving
        // only delete and cancel.
        if (!showLoading) {
            dialog.setView(input).setPositiveButton(R.string.rename_card, DialogActionListener(callback, 0, input))
        }
        dialog.show()
    }

    override fun createPresenterFactory(): TypedValue2<CardsView> {
        return PresenterFactory()
    }

    /**
     * Every getValue call builds a new presenter; the label is the presenter type's class name.
     */
    class PresenterFactory : TypedValue2<CardsView> {
        override fun getValue(): CardsView {
            return CardsPresenter()
        }

        override fun getLabel(): String {
            return CardsView::class.java.name
        }
    }

    override fun onPresenterLoaded(presenter: MvpPresenter) {
        // The cast relies on the presenter being the CardsPresenter that PresenterFactory builds;
        // any other type throws ClassCastException.
        this.paymentMethodList = presenter as CardsView
    }

    override fun getCustomerId(): Long? {
        return selectedDrawerItemId
    }
}
