/*
 * Hosts the phone-verification screen as the view half of an OTP presenter pair. onCreateView
 * builds an OtpBinding by hand and wires the voice-call link to the presenter; the presenter then
 * calls back through OtpView2 to show the number, the reason text, or to move on to
 * OtpEntryFragment or close the activity. The host OtpActivity's presenter is handed out through
 * getOtpHost.
 */
package app.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.jalnono.R
import com.jalnono.activities.otp.OtpActivity
import com.jalnono.activities.otp.OtpContract
import app.ui.binding.OtpBinding
import app.ui.presenter.FragmentPresenterDelegate
import app.otp2.OtpEntryFragment

class OtpFragment : Fragment(), OtpView2 {
  /**
   * The delegate builds its presenter from PresenterFactory, so each new delegate gets its own
   * OtpPresenterImpl.
   */
  private val presenter = FragmentPresenterDelegate<OtpPresenter, OtpView2>(this, PresenterFactory)
  /**
   * Assigned only in onCreateView; any presenter callback that touches it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: OtpBinding

  override fun showPhoneNumber(phoneNumber: String) {
    binding.phoneNumber.text = phoneNumber
  }

  override fun showVerificationPage() {
    val next = OtpEntryFragment()
    fragmentManager?.run {
      beginTransaction().apply {
        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

        // Tagging the transaction with the entry fragment's class name lets Back return to this
        // screen.
        addToBackStack(OtpEntryFragment::class.java.name)
        replace(R.id.fragment_container, next)
      }.commit()
    }
  }
  override fun getOtpHost(): OtpContract.Presenter? {
    // Throws if the fragment is detached or hosted by anything other than OtpActivity.
    return (activity as OtpActivity).otpPresenter
  }
  override fun closeScreen() {
    presenter.fragment.activity?.finish()
  }

  override fun showPhoneReason(reason: String) {
    binding.otpIcon.setImageResource(R.drawable.ic_phone_red)
    binding.otpIcon.contentDescription = getString(R.string.red_phone)
    binding.otpReason.text = reason
    // INVISIBLE hides the voice-call link but keeps its space, whereas showMobileReason makes it
    // visible again.
    binding.sendVoiceCallLink.visibility = View.INVISIBLE
  }

  override fun showMobileReason(reason: String) {
    binding.otpIcon.setImageResource(R.drawable.ic_mobile_red)
    binding.otpIcon.contentDescription = getString(R.string.red_mobile)
    binding.otpReason.text = reason
    binding.sendVoiceCallLink.visibility = View.VISIBLE
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.fragment_otp, container, false).run {
        findViewById<CardView>(R.id.email_address_card)
            ?: throw missingView(this, R.id.email_address_card)
        val otpIcon = findViewById<ImageView>(R.id.otp_icon)
            ?: throw missingView(this, R.id.otp_icon)
        val otpReason = findViewById<TextView>(R.id.otp_reason)
            ?: throw missingView(this, R.id.otp_reason)
        val phoneNumber = findViewById<TextView>(R.id.phone_number)
            ?: throw missingView(this, R.id.phone_number)
        val sendVoiceCallLink = findViewById<TextView>(R.id.send_voice_call_link)
            ?: throw missingView(this, R.id.send_voice_call_link)
        findViewById<TextView>(R.id.signup_title)
            ?: throw missingView(this, R.id.signup_title)
        OtpBinding(
            this as NestedScrollView,
            otpIcon,
            otpReason,
            phoneNumber,
            sendVoiceCallLink
        ).let {
          binding = it
          // A click is ignored while the delegate holds no presenter.
          sendVoiceCallLink.setOnClickListener { presenter.presenter?.requestVoiceCode() }
          it.root
        }
      }

  // Same failure a generated view binding reports when a required child view is absent
  private fun missingView(view: View, id: Int) =
      NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

  private object PresenterFactory : () -> OtpPresenter {
    override fun invoke() = OtpPresenterImpl()
  }
}
