package com.jalnono.activities.addressentry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import app.addressentry.AddressEntryFragment
import androidx.viewbinding.ViewBinding
import app.base.MvpActivity
import app.checkout.address.AddressPresenter
import app.checkout.address.AddressPresenterImpl
import app.checkout.address.AddressView
import app.model.TypedValue2
import mvp.MvpPresenter
import com.jalnono.R
import org.openapitools.client.model.APIAddress

class AddressEntryActivity : MvpActivity<ViewBinding, AddressPresenter, AddressView>(), AddressView {
	var presenter: AddressPresenter? = null

	/**
	 * Builds the presenter from the launching intent's "requestCode". A value of 104 turns saving
	 * on, and 105 marks the address as changed.
	 */
	override fun createPresenterFactory(): TypedValue2<AddressPresenter> {
		return object : TypedValue2<AddressPresenter> {
			override fun getValue(): AddressPresenter {
				val presenter = AddressPresenterImpl()

				@Suppress("DEPRECATION") val activity: Activity = this@AddressEntryActivity
				val requestCode = activity.intent.getIntExtra("requestCode", DEFAULT_CODE)

				when (requestCode) {
					104 -> {
						presenter.setSaving(true)
					}
					105 -> {
						presenter.setChanged(true)
					}
					else -> {
						Log.wtf(AddressEntryActivity::class.java.name, "Request code not recognised. Abandoning activity")
						activity.finish()
					}
				}
				return presenter
			}

			override fun getLabel(): String {
				return AddressPresenterImpl::class.java.name
			}
		}
	}

	override fun attachPresenter(presenter: MvpPresenter) {
		this.presenter = presenter as AddressPresenter
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_manual_address_entry)
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume and is skipped while no presenter is attached.
		presenter?.start()
	}

	override fun promptForAddress() {
		val fragment = AddressEntryFragment()
		val transaction = supportFragmentManager.beginTransaction()
		transaction.replace(R.id.fragment_container, fragment)
		transaction.commit()
	}

	/**
	 * Returns the address under "address" with RESULT_OK, then closes this screen.
	 */
	override fun showAddress(address: APIAddress?) {
		val intent = Intent()
		intent.putExtra("address", address)
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	/**
	 * Hides the basket item on this screen. Returning true keeps the menu shown.
	 */
	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		super.onPrepareOptionsMenu(menu)
		val item = menu.findItem(R.id.basket)
		item.isVisible = false
		return true
	}

	companion object {
		private const val DEFAULT_CODE = 0
	}
}
