package app.reviews

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReviewItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One review row, with its views looked up once.
 */
class ReviewViewHolder(val binding: ReviewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The day a review was submitted, e.g. "3 May 2024".
     */
    val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.UK)
}
