/*
 * Parses browser details reported as JSON from a web view, fills in the user agent and accept
 * header, and passes the result to the callback.
 */
package app.model

import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import org.openapitools.client.JSON
import org.openapitools.client.model.APIBrowserInfo

class UserAgentCallback(
    val webView: WebView,
    val callback: (APIBrowserInfo?) -> Unit
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // A null or JSON-null value parses to null, which skips both fields and is passed to the
        // callback as null.
        val browserInfoFromJS = JSON().getGson().fromJson(value, APIBrowserInfo::class.java) as APIBrowserInfo?

        browserInfoFromJS?.userAgent = WebSettings.getDefaultUserAgent(webView.context)
        browserInfoFromJS?.acceptHeader = "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3"

        callback.invoke(browserInfoFromJS)
    }
}
