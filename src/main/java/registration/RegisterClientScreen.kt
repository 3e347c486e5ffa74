/*
 * Screen contract for registration, told when registration begins.
 */
package registration

import mvp.BaseView

interface RegisterClientScreen : BaseView<RegisterClientView> {
    fun onRegisterStarted()
}
