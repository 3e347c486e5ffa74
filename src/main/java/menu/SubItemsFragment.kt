package menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.jalnono.R
import com.jalnono.activities.menu.MenuActivity

import addtoorder.AddToOrderDrawer
import app.basket.BasketStore
import app.menu.MenuView
import app.model.configureRecycler
import app.ui.binding.PaymentMethodRowBinding
import app.ui.binding.ListLayoutBinding
import app.ui.presenter.FragmentPresenterDelegate

import util.ViewFinder

import org.openapitools.client.model.APIMenuItem

class SubItemsFragment : Fragment(), SubItemsView {

    private var binding: ListLayoutBinding? = null
    private val presenterHolder = FragmentPresenterDelegate(this) { SubItemsPresenter() }

    override fun getMenuHost(): MenuView? {
        // Throws ClassCastException unless the fragment is hosted by MenuActivity.
        return (activity as MenuActivity).presenter
    }

    override fun showSubItems(item: APIMenuItem) {
        // Rows are drawn as unavailable unless the stored vendor result says anyOpen is true. A
        // missing result also counts as closed.
        val adapter = MenuItemAdapter(item, presenterHolder.presenter!!, BasketStore.instance.vendorSearchResult?.anyOpen != true)
        // binding is only set in onCreateView, so this must run after the view exists.
        binding!!.recyclerView.setAdapter(adapter)
    }

    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    override fun onItemViewed() {
        getMenuHost()?.firebaseAnalytics?.apply {
            val eventParams = Bundle()
            // Falls back to "unknown" when there is no host, no first item or no name.
            eventParams.putString("item", getMenuHost()?.firstItem?.name ?: "unknown")
            logEvent("view_item", eventParams)
        }

        AddToOrderDrawer().show((activity as MenuActivity).supportFragmentManager, "rg.h")
    }

    // Looks up a child of the inflated layout and fails when the layout lacks it.
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        val child: T? = ViewFinder.findChildViewById(root, id)
        return child ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_menu_sub_items, container, false)
        val categoryInfoLayout = findRequiredView<View>(view, R.id.category_info_layout)
        PaymentMethodRowBinding.bind(categoryInfoLayout)
        // The result is unused. The lookup only checks that the layout contains this view.
        findRequiredView<TextView>(view, R.id.category_name)
        val recyclerView = findRequiredView<RecyclerView>(view, R.id.recycler_view)

        // The root of fragment_menu_sub_items must be a ConstraintLayout or this cast throws.
        val layout = view as ConstraintLayout
        binding = ListLayoutBinding(layout, recyclerView)
        (layout.findViewById<View>(R.id.recycler_view) as RecyclerView).configureRecycler(true)
        return layout
    }
}
