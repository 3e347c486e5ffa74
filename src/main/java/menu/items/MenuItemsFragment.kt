package menu.items

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import addtoorder.AddToOrderDrawer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.login.password.EditorActionListener
import app.menu.MenuView
import app.model.MessageBinder
import app.model.configureRecycler
import app.ui.binding.IllustrationBinding
import app.ui.binding.MenuItemsBinding
import app.ui.binding.PaymentMethodRowBinding
import app.ui.clicks.ClickListener
import app.ui.presenter.FragmentPresenterDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnono.R
import com.jalnono.activities.menu.MenuActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import menu.SubItemsFragment
import org.openapitools.client.model.APIMenuItem

class MenuItemsFragment: Fragment(), MenuItemsView {

    /**
     * Throws if the fragment is hosted by any activity other than MenuActivity.
     */
    override val menuPresenter: MenuView?
        get() = (activity as MenuActivity).presenter

    lateinit var binding: MenuItemsBinding

    val presenter =
        FragmentPresenterDelegate<MenuItemsListener, MenuItemsView>(this) { MenuItemsPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater
        .inflate(R.layout.fragment_menu_items, container, false)
        .also {
            // Fails at inflation, naming the id, if the layout lacks a required view.
            val categoryInfo = PaymentMethodRowBinding.bind(it.requireChild(R.id.category_info_layout))
            // The category name view must be present, but the binding does not keep it.
            it.requireChild<TextView>(R.id.category_name)
            binding = MenuItemsBinding(
                /* categoryInfo = */ categoryInfo,
                /* clearIcon = */ it.requireChild(R.id.clear_icon),
                /* recyclerView = */ it.requireChild(R.id.recycler_view),
                /* searchBar = */ it.requireChild(R.id.search_bar),
                /* searchBarContainer = */ it.requireChild(R.id.search_bar_container),
                /* searchPlaceholder = */ IllustrationBinding.bind(it.requireChild(R.id.search_placeholder)),
                /* root = */ it as ConstraintLayout
            )
            binding.recyclerView.configureRecycler(true)
            // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
            // The activity's search query reaches this screen's presenter through it.
            menuPresenter
                ?.searchQuery
                ?.observe(viewLifecycleOwner) { query -> presenter.presenter?.onSearchQuery(query) }
            binding.searchBar.addTextChangedListener(SearchTextWatcher(this))
            binding.searchBar.setOnEditorActionListener(EditorActionListener(2, this))
            binding.clearIcon.setOnClickListener(
                ClickListener(11, this)
            )
        }
        .root

    // Looks up a view the layout must contain, naming its id when it is missing.
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * An empty result shows the "No results" placeholder instead of the list. A non-empty one
     * builds a new adapter each call.
     */
    override fun showMenuItems(category: String?, items: List<APIMenuItem>, dimUnavailable: Boolean) {
        if (items.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            MessageBinder.showMessage(
                binding.searchPlaceholder,
                "No results",
                R.drawable.ic_empty,
                "No items on the menu match this search."
            )
        } else {
            binding.searchPlaceholder.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            val adapter = MenuItemAdapter(items, presenter.presenter, dimUnavailable, category)
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Logs the list view, then opens sub-items after a short pause.
     */
    override fun proceedToSubItems() {
        menuPresenter?.firebaseAnalytics?.apply {
            logEvent(
                FirebaseAnalytics.Event.VIEW_ITEM_LIST,
                Bundle().apply {
                    // Falls back to "unknown" when there is no first item.
                    putString("subitems_for_item", menuPresenter?.firstItem?.name ?: "unknown")
                }
            )
        }
        // Runs in the fragment's lifecycle scope, so the pending switch is cancelled if the
        // fragment is destroyed within 200 ms.
        lifecycleScope.launch {
            delay(200)
            (activity as MenuActivity).supportFragmentManager.commit {
                replace(R.id.fragment_container, SubItemsFragment())
                // Kept on the back stack so Back returns to this list.
                addToBackStack(SubItemsFragment::class.java.name)
            }
        }
    }

    override fun showSearchBar() {
        binding.searchBarContainer.isVisible = true
        binding.searchBar.requestFocus()
        // Searching clears the selected menu category.
        menuPresenter?.menuCategory = null

        val inputManager = context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT lets the system decline to show the keyboard.
        inputManager.showSoftInput(binding.searchBar, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun showSearchPrompt() {
        // Only the list is hidden; the placeholder shows the prompt.
        binding.recyclerView.isGone = true
        MessageBinder.showMessage(
            binding.searchPlaceholder,
            "Search menu items",
            R.drawable.ic_search_placeholder,
            "Search this menu effortlessly. Just type what you are looking for in the search bar to see matching items on the menu."
        )
    }

    override fun showCategoryInfo(categoryName: String) {
        (binding.categoryInfo.textView as TextView).text = categoryName
        binding.categoryInfo.rootView.isVisible = true
    }

    override fun hideCategoryInfo() {
        binding.categoryInfo.rootView.isGone = true
    }

    override fun showItemDetails() {
        // Logs the item view, then opens the add-to-order drawer.
        menuPresenter?.firebaseAnalytics?.apply {
            logEvent(
                FirebaseAnalytics.Event.VIEW_ITEM,
                Bundle().apply {
                    putString("item", menuPresenter?.firstItem?.name ?: "unknown")
                }
            )
        }
        val addToOrderDrawer = AddToOrderDrawer()
        addToOrderDrawer.show((activity as MenuActivity).supportFragmentManager, "rg.h")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
