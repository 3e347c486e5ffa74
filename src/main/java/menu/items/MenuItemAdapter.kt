/*
 * Turns a list of API menu items into rows that show a name, a secondary line, a price and an
 * image. The secondary line is chosen by a fixed order of cases, and rows for items that can't be
 * ordered are dimmed. Rows are recycled, so each binding resets any property an earlier binding
 * may have changed, such as alpha and maxLines. When a secondary line is shown below the name, a
 * MaxLinesAdjuster runs once before the next draw and caps it at three lines minus the name's line
 * count. Taps go to a MenuClickListener built with this adapter, except in the offers and info
 * category, where rows do nothing when tapped.
 */
package menu.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import app.clicks.MenuClickListener
import app.model.CurrencyUtils
import app.model.MenuItemExt
import app.model.imageUrl
import app.util.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalnono.R
import org.openapitools.client.model.APIMenuItem

/**
 * category is the title of the section being shown, or null; it selects the offers layout and can
 * also serve as the secondary line. dimUnavailable dims every row, whatever each item's own flag
 * says.
 */
class MenuItemAdapter(
    private val items: List<APIMenuItem>,
    val listener: MenuItemsListener?,
    private val dimUnavailable: Boolean,
    private val category: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_list_items, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val castHolder = holder as ItemViewHolder
        val item = items[position]
        val itemName = item.name
        castHolder.nameView.text = itemName
        val offersAndInfoString = castHolder.itemView.resources.getString(R.string.offers_and_info)
        // The offers check compares against a string resource, so it matches the resource's value
        // in the current locale rather than a fixed text.
        val isOffers = (category == offersAndInfoString)

        val userDetailsView = castHolder.descriptionView

        // The first matching case wins: offers, then sub-item names, then the description, then
        // nothing when there is neither a category nor a MenuItemExt, and otherwise the category
        // or the item's label.
        when {
            // *Offers and info* view section displays the full description.
            isOffers -> {
                userDetailsView.text = item.description
                userDetailsView.maxLines = Int.MAX_VALUE
            }
            // If item had subitems, we display those.
            CommonUtils.subItemCount(item) > 0 -> {
                // The adjuster runs at pre-draw, after layout knows how many lines the name wraps
                // to; for example, a name on two lines leaves the description one line.
                OneShotPreDrawListener.add(
                    userDetailsView,
                    MaxLinesAdjuster(
                        view = userDetailsView,
                        measuredView = castHolder.nameView,
                        targetView = userDetailsView
                    )
                )
                // Sub-item names are joined with ", " into a single line of text.
                userDetailsView.text = item.subItems?.map { it.name }?.joinToString()
                userDetailsView.visibility = View.VISIBLE
            }
            // Otherwise, we display the description if there is one.
            !item.description.isNullOrEmpty() -> {
                OneShotPreDrawListener.add(
                    userDetailsView,
                    MaxLinesAdjuster(
                        view = userDetailsView,
                        measuredView = castHolder.nameView,
                        targetView = userDetailsView,
                    )
                )
                userDetailsView.text = item.description
                userDetailsView.visibility = View.VISIBLE
            }
            category == null && item !is MenuItemExt -> {
                userDetailsView.text = null
                userDetailsView.visibility = View.GONE
            }
            else -> {
                // This branch is reached only when category is non-null or the item is a
                // MenuItemExt, so the cast cannot fail here.
                val userDetails = category ?: (item as MenuItemExt).label
                OneShotPreDrawListener.add(
                    userDetailsView,
                    MaxLinesAdjuster(
                        view = userDetailsView,
                        measuredView = castHolder.nameView,
                        targetView = userDetailsView,
                    )
                )
                userDetailsView.text = userDetails
                userDetailsView.visibility = View.VISIBLE
            }
        }

        // display price
        if (item.price != null) {
            castHolder.priceView.text =
                CurrencyUtils.formatCurrency(item.price)
        } else {
            castHolder.priceView.text = ""
            // With no price of its own, the row falls back to the cheapest sub-item. Unpriced
            // sub-items rank as Double.MAX_VALUE, so any priced one beats them; for sub-item
            // prices 4.50, none and 3.00, 3.00 is picked.
            val cheapestSubItem: APIMenuItem? =
                item.subItems?.minByOrNull {
                    it?.price ?: Double.MAX_VALUE
                }
            cheapestSubItem?.let {
                // If no sub-item has a price, the price text stays empty.
                if (it.price != null) {
                    // "From " is added only when subItemCount reports more than one sub-item, e.g.
                    // "From " plus the formatted 3.00.
                    val prefix = if (CommonUtils.subItemCount(item) > 1) "From " else ""
                    castHolder.priceView.text =
                        prefix + CurrencyUtils.formatCurrency(it.price)
                }
            }
        }
        // The URL is requested with size "225x225" and format "jpg"; with no main image, the image
        // view is hidden.
        val itemImage = item.mainImage?.let { image ->
            image.imageUrl("225x225", "jpg")
        }
        if (itemImage != null) {
            // The grey logo icon shows both while loading and when the load fails, and the image
            // cross-fades in over 300 ms.
            val imageLoadSubject = Glide.with(castHolder.imageView)
                .load(itemImage)
                .placeholder(R.drawable.ic_logos_grey_icon_padded)
                .error(R.drawable.ic_logos_grey_icon_padded)
            val transition = DrawableTransitionOptions.withCrossFade(300)
            imageLoadSubject
                .transition(transition)
                .into(castHolder.imageView)
            castHolder.imageView.visibility = View.VISIBLE
        } else {
            castHolder.imageView.visibility = View.GONE
        }

        // Alpha is reset to full for available items because a recycled holder may still carry
        // dimmed values; an unavailable flag of null counts as available.
        if (dimUnavailable) {
            dimItemViews(castHolder)
        } else if (item.unavailable == false || item.unavailable == null) {
            castHolder.itemView.isClickable = true
            castHolder.nameView.alpha = 1f
            castHolder.priceView?.alpha = 1f
            castHolder.descriptionView?.alpha = 1f
            castHolder.imageView?.alpha = 1f
        } else {
            dimItemViews(castHolder)
        }

        // The listener is set on every row and removed below only for offers rows.
        castHolder.itemView.setOnClickListener(MenuClickListener(this, 1, item))
        if (category == offersAndInfoString) {
            castHolder.priceView.visibility = View.GONE
            // The secondary line is hidden only when its text just repeats the category title.
            if (castHolder.descriptionView.text == category) {
                castHolder.descriptionView.visibility = View.GONE
            }
            castHolder.itemView.background = null
            castHolder.itemView.setOnClickListener(null)
        }
    }

    /**
     * Dimmed rows stay clickable; the image keeps more opacity (0.4) than the text views (0.2).
     */
    private fun dimItemViews(viewHolder: ItemViewHolder) {
        viewHolder.itemView.isClickable = true
        viewHolder.nameView?.alpha = 0.2f
        viewHolder.priceView?.alpha = 0.2f
        viewHolder.descriptionView?.alpha = 0.2f
        viewHolder.imageView?.alpha = 0.4f
    }
}
