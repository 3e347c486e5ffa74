package app.preferences

/**
 * Called once for each pull to refresh.
 */
interface PullToRefreshCallback : () -> Unit
