/*
 * Embeds the Google Pay button view in Compose. The factory builds and initializes the view once
 * with theme, type, corner radius and allowed payment methods. The update block reapplies the
 * enabled state and click handling whenever the composable is updated.
 */
package paybutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton as GmsPayButton

/**
 * Pay Button
 */
@Composable
fun PayButton(onClick: () -> Unit,
              allowedPaymentMethods: String,
              modifier: Modifier = Modifier,
              theme: ButtonTheme = ButtonTheme.Dark,
              type: ButtonType = ButtonType.Buy,
              cornerRadius: Float = 100f,
              enabled: Boolean = true) {

    // cornerRadius is treated as pixels and converted to whole dp by truncation, e.g. 100 px at
    // density 2 gives 50 dp.
    val cornerRadiusDp = with(LocalDensity.current) { cornerRadius.toDp().value.toInt() }
    // Options are read only in the factory, so later changes to theme, type, radius or methods do
    // not reach an existing button. In the update block, disabled dims the view to half opacity
    // and removes the listener. Each update sets a new ClickListener, so the latest onClick is
    // used.
    AndroidView(
        factory = { context ->
            GmsPayButton(context, null)
                .apply {
                    val buttonOptions = ButtonOptions.newBuilder()
                        .setButtonTheme(theme.value)
                        .setButtonType(type.value)
                        .setCornerRadius(cornerRadiusDp)
                        .setAllowedPaymentMethods(allowedPaymentMethods)
                        .build()
                    // We call initialize to create the button
                    initialize(buttonOptions)
                }
        },
        modifier = modifier,
        update = { button ->
            button.alpha = if (enabled) 1f else 0.5f
            button.isEnabled = enabled
            if (enabled) button.setOnClickListener(ClickListener(onClick)) else button.setOnClickListener(null)
        })

}
