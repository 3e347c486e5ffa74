package announcement

import mvp.PresenterView
import org.openapitools.client.model.APIRegisterClientResponse
import registration.RegisterClientView

/**
 * Represents the view in the MVP architecture for announcements.
 */
interface AnnouncementView : PresenterView<Any> {

    /**
     * Shows the announcement attached to the given register response
     *
     * @param response the response containing the announcement
     */
    fun showAnnouncement(response: APIRegisterClientResponse)

    /**
     * Source of the register response; the presenter reads it on start and finishes it when no
     * response exists.
     */
    val presenter: RegisterClientView
}
