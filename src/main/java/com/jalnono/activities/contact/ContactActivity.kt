/*
 * Hosts the contact screens. A ScreenPresenterImpl from the factory is stored by attachPresenter
 * and started in onResume. showContent puts ContactListFragment in the container, and refresh
 * swaps in ContactFragment. getCustomerId always answers defaultId.
 */
package com.jalnono.activities.contact

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base.MvpActivity
import app.contact.ContactFragment
import app.contact.ContactListFragment
import mvp.MvpPresenter
import app.model.TypedValue2
import app.screen.ScreenPresenter
import app.screen.ScreenPresenterImpl
import app.screen.ScreenView
import com.jalnono.R

class ContactActivity : MvpActivity<ViewBinding, ScreenPresenter, ScreenView>(), ScreenView {
	private var presenter: ScreenPresenter? = null

	/**
	 * The fragments reach the screen's presenter through this; it throws before the presenter is loaded.
	 */
	val screenPresenter: ScreenPresenter
		get() = presenter!!

	override fun createPresenterFactory(): TypedValue2<ScreenPresenter> {
		return PresenterFactory()
	}

	override fun getCustomerId(): Long {
		// Always 5, because defaultId is a fixed val.
		return defaultId
	}

	override fun attachPresenter(presenter: MvpPresenter) {
		// The cast throws for any presenter that is not a ScreenPresenter. Until this runs,
		// screenPresenter throws and onResume skips start.
		this.presenter = presenter as ScreenPresenter
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_standard_layout)
	}

	override fun onResume() {
		super.onResume()
		presenter?.start()
	}

	override fun showContent() {
		val transaction = supportFragmentManager.beginTransaction()
		// replace removes whichever fragment the container holds, so repeated calls leave one
		// fragment in it.
		transaction.replace(R.id.fragment_container, ContactListFragment())
		transaction.commit()
	}

	override fun refresh() {
		// This local refers to the same manager as the activity's property and only shadows its
		// name.
		val supportFragmentManager = supportFragmentManager
		val beginTransaction = supportFragmentManager.beginTransaction()
		beginTransaction.replace(R.id.fragment_container, ContactFragment())
		beginTransaction.commit()
	}

	/**
	 * Each getValue builds a new ScreenPresenterImpl, and the label names that class.
	 */
	internal class PresenterFactory : TypedValue2<ScreenPresenter> {
		override fun getLabel(): String {
			return ScreenPresenterImpl::class.java.name
		}

		override fun getValue(): ScreenPresenter {
			return ScreenPresenterImpl()
		}
	}

	private val defaultId: Long = 5
}
