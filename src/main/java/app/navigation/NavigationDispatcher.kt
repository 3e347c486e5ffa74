/*
 * Builds a ComposeNavigator.Destination from the ComposeNavigator registered on navController. It
 * then sets the route, copies each argument into g and adds each deep link. Fields l through o are
 * cleared, and the finished destination is appended to navController.i.
 */
package app.navigation

import androidx.navigation.compose.ComposeNavigator

object NavigationDispatcher {
    fun navigate(
        navController: u4.m0_2,
        route: String,
        arguments: List<u4.d_2> = listOf(),
        builder: y0.a_2,
        deepLinks: List<u4.w_2> = listOf()
    ) {
        val destination =
            ComposeNavigator.Destination(
                navController.g.b(u4.w0_2.a_2.a(ComposeNavigator::class.java)) as ComposeNavigator,
                builder
            )
        destination.i(route)
        arguments.forEach { argument ->
            destination.g[argument.a] = argument.b
        }
        deepLinks.forEach { deepLink -> destination.e(deepLink) }

        // Leave the remaining optional destination fields unset
        destination.l = null
        destination.m = null
        destination.n = null
        destination.o = null

        navController.i.add(destination)
    }
}
