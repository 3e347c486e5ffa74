/*
 * Uses ACTION_DIAL, which shows the number in the dialler without placing the call, and
 * URI-encodes it after the tel: scheme so characters such as # are not read as URI syntax.
 */
package app.order.reorder

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Calls a vendor: opens the dialler with its number filled in.
 */
object Honestly {
    fun startPhoneCallIntent(context: Context, telephoneNumber: String?) {
        // Without a number there is nothing to dial.
        if (telephoneNumber.isNullOrBlank()) return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(telephoneNumber))))
    }
}
