package app.menu2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.imageUrl
import callbacks.Consumer
import com.bumptech.glide.Glide
import com.jalnono.R
import org.openapitools.client.model.APIMenuCategory
import transitionfactories.TimedTransitionFactory
import transitions.ImageTransitionOptions

/**
 * Shows one row per category and passes the same clickHandler to every holder.
 */
class CategoryAdapter(
        val categories: List<APIMenuCategory>,
        val clickHandler: Consumer<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_list_categories, parent, false)
        return MenuCategoryViewHolder(view)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates MenuCategoryViewHolder, so this cast holds.
        holder as MenuCategoryViewHolder
        val category = categories.get(position)
        holder.title.text = category.name

        // Requests a 225x225 jpg of the main image; with no main image the url is null.
        val url = category.mainImage?.let { it.imageUrl("225x225", "jpg") }
        val view = holder.image
        // Visibility is set in both branches because a recycled row keeps the previous row's
        // state.
        if (url != null) {
            val request = Glide.with(view).load(url)
                    .placeholder(R.drawable.ic_logos_grey_icon_padded)
                    .error(R.drawable.ic_logos_grey_icon_padded)
            val transition = ImageTransitionOptions()
            transition.factory = TimedTransitionFactory(300)
            request.transition(transition).into(view)
            view.visibility = View.VISIBLE
        } else {
            // No image for this category
            view.visibility = View.GONE
        }

        holder.clickHandler = clickHandler

        // Only the offers and info category shows this image
        val isOffers = category.name == holder.itemView.resources.getString(R.string.offers_and_info)
        if (isOffers) {
            holder.infoIcon.visibility = View.VISIBLE
        } else {
            holder.infoIcon.visibility = View.GONE
        }
    }
}
