/*
 * Android fragment that renders the presenter's cards in a RecyclerView, or an illustrated empty
 * message when there are none. It owns a PaymentMethodAdapter built from a copy of the list, and
 * removeItem and updateItem edit that copy by position or by id so the rows stay in step with the
 * presenter's own list. The view binding is built by hand in onCreateView, which must run before
 * any method that touches binding.
 */
package lorvolor

import app.checkout.payment.PaymentMethodAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalnono.R
import com.jalnono.activities.lorvolor.LorvoLorActivity
import app.ui.binding.FragmentRecyclerViewBinding
import app.ui.binding.IllustrationBinding
import org.openapitools.client.model.APIPaymentMethod
import app.paymentmethods.CardsView
import app.ui.presenter.FragmentPresenterDelegate
import app.contract.PaymentMethodCallback
import app.model.MessageBinder
import util.ViewFinder

class LorvoLorFragment : Fragment(), LorvoLorView {
    /**
     * Supplies LorvoLorPresenter as the presenter factory for the delegate.
     */
    private val presenterHolder = FragmentPresenterDelegate<LorvoLorPresenter, LorvoLorView>(this) { LorvoLorPresenter() }
    private lateinit var binding: FragmentRecyclerViewBinding
    private var adapter: PaymentMethodAdapter? = null

    /**
     * Throws if the fragment is detached or is hosted by an activity other than
     * LorvoLorActivity.
     */
    override val paymentMethodList: CardsView?
        get() = (activity as LorvoLorActivity).paymentMethodList

    override fun disableSubmit() {
        // Turns off the swipe-to-refresh gesture on the layout the delegate returns.
        presenterHolder.requireSwipeRefreshLayout().isEnabled = false
    }

    override fun showEmpty() {
        binding.recyclerView.visibility = View.GONE
        // Fills the no-results illustration, and its button asks the hosting screen to reload.
        MessageBinder.showMessage(
            binding.noResults,
            getString(R.string.no_cards_title), R.drawable.il_no_cards,
            getString(R.string.no_cards_message), getString(R.string.ok)
        ) { paymentMethodList?.reloadScreen() }
    }

    override fun showCards(cards: ArrayList<APIPaymentMethod>) {
        // Skipped when the fragment has no context, so nothing on screen changes.
        context?.let { context ->
            binding.noResults.root.visibility = View.GONE

            // Converts four density-independent pixels to pixels, truncated, so a density of 2.75
            // gives 11.
            val spacing = (4 * context.resources.displayMetrics.density).toInt()
            if (binding.recyclerView.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, spacing, 0, 0)
                binding.recyclerView.requestLayout()
            }

            binding.recyclerView.visibility = View.VISIBLE

            // A new list over the same card objects, so row removals here leave the presenter's
            // list untouched.
            val deepCopy = cards.toMutableList()
            val callback = presenterHolder.presenter as PaymentMethodCallback
            adapter = PaymentMethodAdapter(deepCopy, callback)
            // On a repeat call the new adapter replaces the old one through swapAdapter, which
            // keeps the existing views rather than clearing them first.
            if (binding.recyclerView.adapter != null) {
                binding.recyclerView.swapAdapter(adapter, false)
            } else {
                binding.recyclerView.adapter = adapter
            }
        }
    }

    override fun close() {
        // Does nothing once the fragment is detached from its activity.
        presenterHolder.fragment.activity?.apply {
            finish()
        }
    }

    override fun removeItem(position: Int) {
        adapter?.apply {
            // The position must be in range; it comes from the presenter's list, whose order this
            // copy shares.
            paymentMethods.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun updateItem(updatedPaymentMethod: APIPaymentMethod) {
        adapter?.apply {
            paymentMethods.forEachIndexed { index, paymentMethod ->
                if (paymentMethod.id == updatedPaymentMethod.id) {
                    paymentMethods[index] = updatedPaymentMethod
                    notifyItemChanged(index)
                    // Returns from updateItem after the first matching id, and with no match
                    // nothing changes.
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_recyclerview, container, false)

        // Bind the child views; a missing one is reported by its resource name.
        var missingId = R.id.nested_scroll_view
        val nestedScrollView = ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.nested_scroll_view)
        if (nestedScrollView != null) {
            missingId = R.id.no_results
            val noResultsView = ViewFinder.findChildViewById<View>(view, R.id.no_results)
            if (noResultsView != null) {
                val noResults = IllustrationBinding.bind(noResultsView)
                missingId = R.id.recycler_view
                val recyclerView = ViewFinder.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                if (recyclerView != null) {
                    // The inflated layout root is a SwipeRefreshLayout and fills both root slots
                    // of the binding.
                    val root = view as SwipeRefreshLayout
                    binding = FragmentRecyclerViewBinding(root, nestedScrollView, noResults, recyclerView, root)

                    (binding.root.findViewById<View>(R.id.recycler_view) as RecyclerView).apply {
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = false
                        layoutManager = LinearLayoutManager(context)
                    }

                    return binding.root
                }
            }
        }
        // Reached only when a lookup failed; missingId then names the first absent view, for
        // example recycler_view when the other two were found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
