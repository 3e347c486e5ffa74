/*
 * Contract for the support screen's presenter: it supplies the request to send, exposes the screen
 * presenter, and handles send and close.
 */
package app.contact

import app.screen.ScreenPresenter
import mvp.PresenterView
import org.openapitools.client.model.APISupportRequest

interface SupportPresenter : PresenterView<SupportViewModel> {
    fun getSupportRequest(): APISupportRequest

    val screenPresenter: ScreenPresenter

    fun onSend()

    fun onClose()
}
