/*
 * Looks up the row's four views once, when the holder is made, so binding a recycled row only sets
 * their content. The fields are non-null, so a row layout without one of these ids throws
 * NullPointerException at construction.
 */
package menu.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.R

/**
 * One row of row_list_items: name, description, price and image. Both item lists (menu items and
 * sub items) bind it.
 */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.item_name)
    val descriptionView: TextView = itemView.findViewById(R.id.item_description)
    val priceView: TextView = itemView.findViewById(R.id.item_price)
    val imageView: ImageView = itemView.findViewById(R.id.item_image)
}
