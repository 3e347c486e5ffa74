/*
 * View contract for the rating prompt; awaitRatingPrompt suspends, so callers need a coroutine.
 */
package app.confirmation

import mvp.BasePresenter

interface RatingPromptView : BasePresenter<RatingPromptPresenter> {
    fun hideRatingPrompt()
    suspend fun awaitRatingPrompt()
}
