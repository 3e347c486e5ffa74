// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.listeners.ClickHandler, for a library that is not served: Stripe's 3DS2 challenge fragment
// (action 17) and its payment-methods adapter (the former else branch). No screen constructs these.
package app.listeners

import com.stripe.android.view.w_2

/**
 * target is cast per action: to the challenge fragment c_2 for action 17, and to w_2 for every
 * other action.
 */
class ClickHandler(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            17 -> {
                val challengeFragment = target as com.stripe.android.stripe3ds2.views.c_2
                val viewModel = challengeFragment.V1()
                // R1()'s value goes to h on j of the fragment's V1() view model.
                val challengeAction = challengeFragment.R1()
                viewModel.j.h(challengeAction)
            }
            else -> {
                val stripeView = target as w_2
                // With g null the click does nothing; otherwise g's b receives the view's i.
                stripeView.g?.b(stripeView.i)
            }
        }
    }
}
