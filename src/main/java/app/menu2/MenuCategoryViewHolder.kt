/*
 * Binds one menu category row: it looks up the row's name, image and offer icon views once and
 * reports each tap on the row to an optional listener as the holder's adapter position.
 */
package app.menu2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.R
import io.reactivex.functions.Consumer

class MenuCategoryViewHolder(categoryRow: View?) : RecyclerView.ViewHolder(categoryRow!!), View.OnClickListener {

    val categoryName: TextView
    val categoryImage: ImageView
    val offerIcon: ImageView

    /**
     * Receives the adapter position on each row click; while null, clicks are ignored.
     */
    var clickListener: Consumer<in Int>? = null

    init {
        categoryName = categoryRow!!.findViewById(R.id.listMenuCategories_categoryName) as TextView
        categoryImage = categoryRow.findViewById(R.id.listMenuCategories_categoryImage) as ImageView
        offerIcon = categoryRow.findViewById(R.id.listMenuCategories_offerIcon) as ImageView

        categoryRow.setOnClickListener(this)
    }

    override fun onClick(v: View) {
       clickListener?.accept(adapterPosition)
    }
}
