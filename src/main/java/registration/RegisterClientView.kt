/*
 * Presenter contract for registration that also carries the registration response.
 */
package registration

import mvp.OrderScreen
import org.openapitools.client.model.APIRegisterClientResponse

interface RegisterClientView : OrderScreen<RegisterClientScreen> {
    var registerResponse: APIRegisterClientResponse?
}
