/*
 * Shows the order history either as a list or, when there are no orders, as an illustrated empty
 * message with a reload button. onCreateView binds the empty-state layout and the RecyclerView
 * into a TaggedViewBinding, which showOrders reads later, so showOrders relies on the view having
 * been created. Loading and caching are left to the presenter from the delegate and to the hosting
 * activity's presenter. Tapping an order ends in showOrderDetail, which swaps in the detail
 * fragment.
 */
package orders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.configureRecycler
import app.model.MessageBinder
import app.order.reorder.OrderDetailFragment
import app.orders.OrderPresenter
import app.ui.binding.IllustrationBinding
import app.ui.binding.TaggedViewBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.jalnono.R
import com.jalnono.activities.vieworders.ViewOrdersActivity
import org.openapitools.client.model.APIOrder

class OrdersFragment : Fragment(), OrdersView {

    /**
     * The lambda builds the OrdersPresenter that the delegate hands out as presenters.presenter.
     */
    val presenters = FragmentPresenterDelegate<OrderClickListener, OrdersView>(this) { OrdersPresenter() }

     /**
      * Set in onCreateView, where tag holds the empty-state binding and anchor holds the
      * RecyclerView.
      */
     var binding: TaggedViewBinding? = null

    override fun showOrders(orders: List<APIOrder>) {

        if (orders.isEmpty()){
            // Reload clears the host's cached orders, so start fetches them again instead of
            // showing the same empty list.
            MessageBinder.showMessage((binding!!.tag as IllustrationBinding),
                    title = getString(R.string.no_orders_title),
                    body = getString(R.string.no_orders_message),
                    buttonText = getString(R.string.reload),
                    illustrationResId = R.drawable.il_no_orders
            ) { this@OrdersFragment.getHostPresenter()?.orders = null; this@OrdersFragment.presenters.presenter?.start() }

            ((binding!!.tag as IllustrationBinding).root as ConstraintLayout).visibility = View.VISIBLE
            (binding!!.anchor as RecyclerView).visibility = View.GONE
        } else{
            ((binding!!.tag as IllustrationBinding).root as ConstraintLayout).visibility = View.GONE
            (binding!!.anchor as RecyclerView).visibility = View.VISIBLE

            // The presenter also acts as the click listener, and a fresh adapter replaces any
            // earlier one.
            val adapter = OrderListAdapter(orders, presenters.presenter)
            (binding!!.anchor as RecyclerView).adapter = adapter

        }

    }



    /**
     * Assumes the fragment sits in a ViewOrdersActivity, and any other host makes the cast throw.
     */
    override fun getHostPresenter(): OrderPresenter?  = (this.activity as ViewOrdersActivity).presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_view_orders, container, false)

        // Bind the required child views, reporting the first one that is missing
        var missingId = R.id.no_orders
        val noOrdersView = ViewBindings.findChildViewById<View>(view, R.id.no_orders)
        if (noOrdersView != null) {
            val noOrders = IllustrationBinding.bind(noOrdersView)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                // The layout root is taken to be a LinearLayout.
                val root = view as LinearLayout
                this.binding = TaggedViewBinding(root, noOrders, recyclerView, 0)

                (root.findViewById<View>(R.id.recycler_view) as RecyclerView).configureRecycler(true)

                return this.binding!!.root
            }
            // Reached only when the empty-state view was found but the RecyclerView was not.
            missingId = R.id.recycler_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun showOrderDetail() {
        val fragment = OrderDetailFragment()

        fragmentManager?.let {
            it.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // Back navigation pops the detail and returns to this list.
                addToBackStack(OrderDetailFragment::class.java.name)
                replace(R.id.fragment_container, fragment)
                commit()
            }
        }

    }
}
