/*
 * Fragment that shows the checkout time-slot list and acts as the presenter's view. The presenter
 * comes from a delegate. showTimeSlots builds a fresh adapter that reports taps straight to that
 * presenter, and close returns to the checkout screen.
 */
package checkout2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckoutFragment
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import databinding.TimeSlotsBinding
import org.openapitools.client.model.APITimeSlot
import app.ui.presenter.FragmentPresenterDelegate

internal class TimeSlotsFragment : Fragment(), TimeSlotsView {
    val presenter = FragmentPresenterDelegate<TimeSlotListener, TimeSlotsView>(this) { TimeSlotsPresenter() }

    var binding: TimeSlotsBinding? = null

    /**
     * Throws ClassCastException if the hosting activity is not a CheckoutActivity.
     */
    override val checkoutHost get() = (activity as CheckoutActivity).presenter

    override fun close() {
        // With flags 0, popBackStack removes only the entries above the one named after
        // CheckoutFragment, leaving that entry on top.
        fragmentManager?.popBackStack(CheckoutFragment::class.java.name, 0)
    }

    override fun showTimeSlots(timeSlots: List<APITimeSlot>) {
        // The delegate must already hold a presenter, or this throws; each call builds a new
        // adapter over the given list.
        val adapter = TimeSlotAdapter(timeSlots, presenter.presenter!!)
        if (binding!!.list.adapter != null) {
            // Passing false keeps the existing row views for the new adapter instead of removing
            // and recycling them first.
            binding!!.list.swapAdapter(adapter, false)
        } else {
            binding!!.list.adapter = adapter
        }
    }

    /**
     * The binding must exist before showTimeSlots runs, since that method dereferences it with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TimeSlotsBinding.inflate(inflater, container)

        (binding!!.root.findViewById<View>(R.id.recycler_view) as RecyclerView).apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
        }
        return binding!!.root
    }
}
