/*
 * Shows an announcement screen. The factory builds a RegisterClientPresenter, and attachPresenter
 * stores it, turns off the drawer and hands it the registration response carried in the intent.
 * onResume starts the presenter, and its onRegisterStarted call puts AnnouncementFragment into the
 * container.
 */
package com.jalnono.activities.announcement

import android.os.Bundle
import announcement.AnnouncementFragment
import androidx.viewbinding.ViewBinding
import app.base.MvpActivity
import mvp.MvpPresenter
import app.model.TypedValue2
import com.jalnono.R
import org.openapitools.client.model.APIRegisterClientResponse
import registration.RegisterClientPresenter
import registration.RegisterClientScreen
import registration.RegisterClientView

class AnnouncementActivity : MvpActivity<ViewBinding, RegisterClientView, RegisterClientScreen>(), RegisterClientScreen {
	var presenter: RegisterClientView? = null

	override fun createPresenterFactory(): TypedValue2<RegisterClientView> {
		// Each call returns a new factory, and each getValue on it builds a new presenter.
		return PresenterFactory()
	}

	override fun attachPresenter(presenter: MvpPresenter) {
		this.presenter = presenter as RegisterClientView
		super.drawerEnabled = false

		// The result is null when there are no extras or no "announcement" entry, because the cast
		// is to a nullable type. The presenter then gets null.
		val response = intent.extras?.getSerializable("announcement") as APIRegisterClientResponse?
		presenter.registerResponse = response
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_standard_layout_no_toolbar)

	}

	override fun onResume() {
		super.onResume()
		presenter?.start()
	}

	override fun onRegisterStarted() {
		val fragment = AnnouncementFragment()
		val transaction = supportFragmentManager.beginTransaction()
		transaction.replace(R.id.fragment_container, fragment)
		transaction.commit()
	}

	/**
	 * getLabel names the built presenter's class, RegisterClientPresenter.
	 */
	class PresenterFactory : TypedValue2<RegisterClientView> {
		override fun getValue(): RegisterClientView {
			return RegisterClientPresenter()
		}

		override fun getLabel(): String {
			return RegisterClientPresenter::class.java.name
		}
	}
}
