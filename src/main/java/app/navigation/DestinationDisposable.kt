/*
 * On a(), passes each entry in destinationsState's current value to navController.b().b.
 */
package app.navigation

import androidx.navigation.compose.ComposeNavigator

class DestinationDisposable(
    val destinationsState: r0.r3_2<List<u4.h_2>>,
    val navController: ComposeNavigator
) : r0.v0_2 {

    override fun a() {
        for (entry in destinationsState.value) {
            navController.b().b(entry)
        }
    }
}
