/*
 * Either calls composer.w() or renders destination through content via its
 * ComposeNavigator.Destination's k.b0.
 */
package app.navigation

import androidx.navigation.compose.ComposeNavigator

class DestinationContent(
    val destination: u4.h_2,
    val content: x.p_2
) : (r0.j_2, Int) -> Unit {

    override fun invoke(composer: r0.j_2, changed: Int) {
        // The mask keeps bits 0, 1 and 3, so changed = 6 passes because 6 and 0xb is 2.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            // Render the entry through its destination's content lambda
            val composeNavigator = destination.c as ComposeNavigator.Destination
            composeNavigator.k.b0(content, destination, composer, 0x48)
        }
    }
}
