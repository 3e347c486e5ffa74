/*
 * Binds one vendor search result row. The holder finds its views once when it is built, and
 * callers then fill them for each bind. showUnavailable greys the row and the logo, and sets the
 * passed image request's placeholder and error drawable to the red logo icon. The companion builds
 * the delivery line and the status line from a result alone, without touching any view.
 */
package app.vendorsearch

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CurrencyUtils
import com.bumptech.glide.RequestBuilder
import com.jalnono.R
import org.openapitools.client.model.APIVendorSearchResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One row of the vendor list (row_list_vendors).
 */
class VendorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * findViewById is a platform call assigned to non-null properties, so a row layout without one
     * of these ids fails when the holder is constructed, not later during a bind.
     */
    val nameView: TextView = itemView.findViewById(R.id.vendor_name)
    val categoryView: TextView = itemView.findViewById(R.id.vendor_categories)
    val ratingRow: View = itemView.findViewById(R.id.rating_row)
    val ratingIcon: ImageView = itemView.findViewById(R.id.rating_icon)
    val percentageView: TextView = itemView.findViewById(R.id.rating_percentage)
    val newBadge: View = itemView.findViewById(R.id.new_badge)
    val subtitleView: TextView = itemView.findViewById(R.id.vendor_subtitle)
    val distanceView: TextView = itemView.findViewById(R.id.vendor_distance)
    val logoView: ImageView = itemView.findViewById(R.id.vendor_logo)

    /** A closed, offline or coming-soon vendor: grey row and grey logo. */
    fun showUnavailable(vendor: APIVendorSearchResult, requestBuilder: RequestBuilder<Drawable>) {
        itemView.setBackgroundResource(R.drawable.row_disabled)
        requestBuilder.placeholder(R.drawable.ic_logos_red_icon_padded).error(R.drawable.ic_logos_red_icon_padded)
        // Saturation 0 turns the logo grey. The filter stays on logoView after this call, so a
        // holder reused for an available vendor keeps a grey logo unless its colorFilter is
        // cleared.
        logoView.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    /** An offer is shown in the offer colour, anything else in the plain text colour. */
    fun showSubtitle(text: String, isOffer: Boolean) {
        subtitleView.text = text
        // Both the text and the colour are set on every call, so a reused row never keeps the
        // offer colour from an earlier bind. A null theme reads the colour resource as it is
        // defined.
        subtitleView.setTextColor(itemView.resources.getColor(if (isOffer) R.color.offer_red else R.color.dark_text, null))
    }

    /**
     * These builders depend only on their arguments, so they can be used without a holder.
     */
    companion object {
        /**
         * The delivery fee ("Free delivery" or "£1.50 delivery"), or "Collection only"; without
         * feeOnly the minimum order follows. freeAsText words a zero fee "Free delivery", else
         * "No delivery fee".
         */
        fun deliveryFeeText(result: APIVendorSearchResult, feeOnly: Boolean, freeAsText: Boolean): String {
            val vendor = result.vendor
            // Only an explicit false gives "Collection only". A null vendor or a null
            // deliverySupported falls through to the fee wording.
            if (vendor?.deliverySupported == false) return "Collection only"
            // The result's own delivery charge takes priority over the vendor's fixed charge. When
            // both are null the fee reads as free.
            val fee = result.deliveryCharge ?: vendor?.fixedDeliveryCharge
            // A null fee or an exact 0.0 takes the free wording, and freeAsText picks which of the
            // two phrases is used.
            var text = if (fee == null || fee == 0.0) {
                if (freeAsText) "Free delivery" else "No delivery fee"
            } else CurrencyUtils.formatCurrency(fee) + " delivery"
            val minimum = vendor?.minimumDeliveryOrderValue
            // The minimum is appended only when it is wanted and positive. For example, feeOnly
            // false, fee 0.0, freeAsText false and minimum 10.0 give "No delivery fee • " followed
            // by the formatted 10.0 and " min".
            if (!feeOnly && minimum != null && minimum > 0.0) {
                text += " • " + CurrencyUtils.formatCurrency(minimum) + " min"
            }
            return text
        }

        /** "Closed", or "Closed • Opens 17:30" when an opening time today is known. */
        fun statusText(status: String, opensAt: Date?): String =
            if (opensAt == null) status
            else status + " • Opens " + SimpleDateFormat("HH:mm", Locale.UK).format(opensAt)
    }
}
