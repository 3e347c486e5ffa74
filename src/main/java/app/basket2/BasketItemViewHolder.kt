/*
 * Holds the views of one basket row, found once when the row is created so binding code reads
 * fields instead of searching the layout. The row's nested list is set up here with a fixed size
 * and a vertical linear layout manager built from the list's own context.
 */
package app.basket2

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.jalnono.R

class BasketItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemName: TextView = view.findViewById(R.id.item_name)
    val itemQuantity: Button = view.findViewById(R.id.item_quantity)
    val itemPrice: TextView = view.findViewById(R.id.item_price)
    val restrictedIcon: ImageView = view.findViewById(R.id.restricted_icon)
    val restrictionText: TextView = view.findViewById(R.id.restriction_text)
    val quantitySpinner: LottieAnimationView = view.findViewById(R.id.item_quantitySpinner)
    val recyclerView: RecyclerView = (view.findViewById<View>(R.id.recycler_view) as RecyclerView).apply {
        setHasFixedSize(true)
        // Nested scrolling is off, so scroll gestures go to the outer list rather than this inner
        // one.
        isNestedScrollingEnabled = false
        setLayoutManager(LinearLayoutManager(context))
    }
}
