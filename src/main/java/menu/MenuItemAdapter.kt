/*
 * Binds the sub-items of one menu item into a RecyclerView, one ItemViewHolder row per sub-item.
 * Each bind fills the name, description, price and image, dims the row when the vendor is closed
 * or the sub-item is unavailable, and forwards taps to the ItemClickListener, which decides what a
 * tap does.
 */
package menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalnono.R

import app.model.CurrencyUtils
import app.model.imageUrl

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import menu.items.ItemViewHolder

import org.openapitools.client.model.APIMenuItem

class MenuItemAdapter(
    private val menuItem: APIMenuItem,
    val listener: ItemClickListener,
    private val vendorClosed: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction; the !! throws if the menu item has no sub-items, so callers must
     * check subItems first.
     */
    private val subItems = menuItem.subItems!!

    override fun getItemCount(): Int {
        return subItems.count()
    }

    /**
     * Sets the text to 20% and the image to 40% opacity while leaving the row clickable, so taps
     * still reach the listener.
     */
    private fun markUnavailable(holder: ItemViewHolder) {
        holder.itemView.isClickable = true
        holder.nameView?.alpha = 0.2f
        holder.priceView?.alpha = 0.2f
        holder.descriptionView?.alpha = 0.2f
        holder.imageView?.alpha = 0.4f
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ItemViewHolder
        val item = subItems[position]
        holder.nameView.text = item.name

        if (item.description != null && item.description.isNotEmpty()) {
            holder.descriptionView.text = item.description
            holder.descriptionView.visibility = View.VISIBLE
        } else {
            // Without its own description, the row shows the parent menu item's name in the
            // description view.
            holder.descriptionView.text = menuItem.name
        }

        if (item.price != null) {
            // The price is converted to a Double before formatting; a null price leaves the field
            // empty.
            holder.priceView.text = CurrencyUtils.formatCurrency(item.price.toDouble())
        } else {
            holder.priceView.text = ""
        }

        // Requests the 225x225 jpg variant of the main image; rows without a main image hide the
        // image view.
        val imageUrl = item.mainImage?.let { it.imageUrl("225x225", "jpg") }

        if (imageUrl != null) {
            val transitionOptions = DrawableTransitionOptions.withCrossFade(300)

            Glide.with(holder.imageView)
                .load(imageUrl)
                .placeholder(R.drawable.ic_logos_grey_icon_padded)
                .error(R.drawable.ic_logos_grey_icon_padded)
                .transition(transitionOptions)
                .into(holder.imageView)

            holder.imageView.visibility = View.VISIBLE
        } else {
            holder.imageView.visibility = View.GONE
        }

        // A closed vendor dims every row whatever its availability; otherwise a row is shown at
        // full opacity unless unavailable is exactly true. Full opacity is set explicitly because
        // a recycled holder may still carry dimmed values.
        if (vendorClosed) {
            markUnavailable(holder)
        } else if (item.unavailable == null || item.unavailable != true) {
            holder.itemView.isClickable = true
            holder.nameView.alpha = 1f

            if (holder.priceView != null) {
                holder.priceView.alpha = 1f
            }

            if (holder.descriptionView != null) {
                holder.descriptionView.alpha = 1f
            }

            if (holder.imageView != null) {
                holder.imageView.alpha = 1f
            }
        } else {
            markUnavailable(holder)
        }

        holder.itemView.setOnClickListener { listener.onItemSelected(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_list_items, parent, false)

        return ItemViewHolder(view)
    }
}
