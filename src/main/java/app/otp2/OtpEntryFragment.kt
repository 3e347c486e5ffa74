/*
 * Inflates the OTP entry layout, checks that each required child view exists, and wraps them in an
 * OtpEntryBinding. Clicks and a completed code are passed to the presenter held by a
 * FragmentPresenterDelegate. The presenter calls back through showVoiceCallFallback and
 * clearOtpInput, which both use the binding, so they depend on onCreateView having run first.
 */
package app.otp2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ui.binding.OtpEntryBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.mukesh.OtpView
import com.jalnono.R
import com.jalnono.activities.otp.OtpActivity

class OtpEntryFragment : Fragment(), OtpEntryView{
  /**
   * The delegate gets this fragment and a factory that builds an OtpPresenterImpl; its presenter
   * property is read with ?. below, so a click made while it is null does nothing.
   */
  val presenter = FragmentPresenterDelegate<OtpPresenter, OtpEntryView>(this, { OtpPresenterImpl() })
  /**
   * The cast throws if the fragment is detached or hosted by an activity other than OtpActivity.
   */
  override val otpActivity get() = (activity as OtpActivity).otpPresenter
  /**
   * Assigned only in onCreateView; touching it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: OtpEntryBinding

  /**
   * Switches the screen to voice-call mode: red phone icon with a matching description, second
   * details line hidden, and the resend link relabelled with the call_me_again string.
   */
  override fun showVoiceCallFallback() {
    binding.otpIcon.setImageResource(R.drawable.ic_phone_red)
    binding.otpIcon.contentDescription = getString(R.string.red_phone)
    binding.otpDetailsTwo.visibility = View.INVISIBLE
    binding.resendCodeLink.setText(R.string.call_me_again)
  }

  /**
   * Empties the field and focuses it so the user can type the code again straight away.
   */
  override fun clearOtpInput() {
    binding.otpView.setText("")
    binding.otpView.requestFocus()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(R.layout.fragment_otp_entry, container, false)

    // Tracks the id of the view being looked up, for the error message
    var missingViewId = R.id.otp_code_card
    // Each lookup first sets missingViewId to the id it is about to check, so the thrown message
    // names the first absent view; for example, a missing otp_icon leaves missingViewId at
    // R.id.otp_icon from the assignment just before its lookup. The card is only checked, not kept
    // in the binding.
    if (root.findViewById<CardView>(R.id.otp_code_card) != null) {
      missingViewId = R.id.otp_code_title
      val otpCodeTitle = root.findViewById<TextView>(R.id.otp_code_title)
      if (otpCodeTitle != null) {
        missingViewId = R.id.otp_details_two
        val otpDetailsTwo = root.findViewById<TextView>(R.id.otp_details_two)
        if (otpDetailsTwo != null) {
          missingViewId = R.id.otp_icon
          val otpIcon = root.findViewById<ImageView>(R.id.otp_icon)
          if (otpIcon != null) {
            missingViewId = R.id.otp_view
            val otpView = root.findViewById<OtpView>(R.id.otp_view)
            if (otpView != null) {
              missingViewId = R.id.resend_code_link
              val resendCodeLink = root.findViewById<TextView>(R.id.resend_code_link)
              if (resendCodeLink != null) {
                missingViewId = R.id.send_voice_call_link
                val sendVoiceCallLink = root.findViewById<TextView>(R.id.send_voice_call_link)
                if (sendVoiceCallLink != null) {
                  // The cast throws ClassCastException if the layout's root is not a
                  // NestedScrollView.
                  binding = OtpEntryBinding(root as NestedScrollView, otpCodeTitle, otpDetailsTwo, otpIcon, otpView, resendCodeLink, sendVoiceCallLink)

                  sendVoiceCallLink.setOnClickListener { presenter.presenter?.requestVoiceCall() }
                  binding.resendCodeLink.setOnClickListener { presenter.presenter?.resendCode() }
                  // The completion listener supplies the full code, which the presenter stores to
                  // arm the action button.
                  binding.otpView.setOtpCompletionListener { presenter.presenter?.setOtpCode(it) }

                  return binding.root
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returned null.
    val missingViewName = root.resources.getResourceName(missingViewId)
    throw NullPointerException("Missing required view with ID: $missingViewName")
  }

}
