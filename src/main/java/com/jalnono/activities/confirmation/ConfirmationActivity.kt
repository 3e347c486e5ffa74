/*
 * Shows order confirmation. attachPresenter stores the presenter and gives it the order, which it
 * decodes with Gson from a JSON string in the "order" extra. onResume starts the presenter, and
 * showLoading places ConfirmationFragment in the container. showRateAppDialog offers three
 * buttons, each wired to one callback from the presenter. dismissRateDialog opens the app's store
 * listing.
 */
package com.jalnono.activities.confirmation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base.ConfirmationClickAdapter
import androidx.viewbinding.ViewBinding
import app.base.MvpActivity
import app.checkout.callbacks.DialogClickDispatcher
import app.confirmation.ConfirmationFragment
import app.model.TypedValue2
import mvp.MvpPresenter
import com.jalnono.R
import confirmation.ButtonClickListener
import confirmation.ConfirmationPresenter
import confirmation.ConfirmationPresenterImpl
import confirmation.ConfirmationView
import org.openapitools.client.JSON
import org.openapitools.client.model.APIOrder

class ConfirmationActivity : MvpActivity<ViewBinding, ConfirmationPresenter, ConfirmationView>(), ConfirmationView {
	var presenter: ConfirmationPresenter? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_standard_layout)

	}

	override fun onResume() {
		super.onResume()

		presenter?.start()
	}

	override fun showLoading() {
		val fragment = ConfirmationFragment()
		val transaction = supportFragmentManager.beginTransaction()
		transaction.replace(R.id.fragment_container, fragment)
		transaction.commit()
	}

	override fun showRateAppDialog(snooze: () -> Unit,
	                               incrementRate: () -> Unit,
	                               disable: () -> Unit) {

		// The negative button runs snooze, the neutral button runs incrementRate and the positive
		// button runs disable, each through a different listener class.
		AlertDialog.Builder(this@ConfirmationActivity, R.style.JalnonoDialogTheme)
				.setMessage("Thank you for your order. Would you mind taking a moment to rate this app on Google Play?")
				.setTitle("Rate this App")
				.setNegativeButton("No thanks", DialogClickDispatcher(1, snooze))
				.setNeutralButton("Remind me later", ConfirmationClickAdapter(1, incrementRate))
				.setPositiveButton("Rate now", ButtonClickListener(disable, 0))
				.show()
	}

	override fun createPresenterFactory(): TypedValue2<ConfirmationPresenter> {
		return PresenterFactory()
	}

	override fun attachPresenter(presenter: MvpPresenter) {
		this.presenter = presenter as ConfirmationPresenter
		val consultant = JSON().gson
		val bundle = intent.extras
		// The extra is read as a Serializable and cast to String. Gson returns null for a null
		// string, so incomingOrder can be null.
		val serialized = bundle?.getSerializable("order") as String?
		val incomingOrder = consultant.fromJson(serialized, APIOrder::class.java)
		// The order is replaced only when none is set or its id differs from the incoming one. An
		// attach carrying the same id keeps the presenter's own object. A missing extra while the
		// held order has an id set replaces that order with null, because the ids compare unequal.
		val currentOrderExists = this.presenter?.order != null
		when (currentOrderExists) {
			true  -> {
				if (this.presenter?.order?.id != incomingOrder?.id) {
					this.presenter?.order = incomingOrder
				}
			}
			false -> {
				this.presenter?.order = incomingOrder
			}
		}
	}

	override fun dismissRateDialog() {
		// A market-scheme URI lets any installed store app handle the listing. The flags start it
		// as a fresh task.
		val uri = Uri.parse("market://details?id=$packageName")
		val intent = Intent(Intent.ACTION_VIEW, uri)
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		try {
			startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			// If no app handles the market scheme, this falls back to the web listing for the same
			// package name.
			startActivity(Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
		}
	}

	class PresenterFactory : TypedValue2<ConfirmationPresenter> {
		/**
		 * Each call builds a new ConfirmationPresenterImpl, and getLabel returns its class name.
		 */
		override fun getValue(): ConfirmationPresenter {
			return ConfirmationPresenterImpl()
		}

		override fun getLabel(): String {
			return ConfirmationPresenterImpl::class.java.name
		}
	}

	companion object {
		private const val DEFAULT_CODE = 0
	}
}
