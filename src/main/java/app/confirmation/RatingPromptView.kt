package app.confirmation

import mvp.ScreenView

interface RatingPromptView : ScreenView {
    fun hideRatingPrompt()
    /**
     * Suspending, so it can only be called from a coroutine.
     */
    suspend fun awaitRatingPrompt()
}
