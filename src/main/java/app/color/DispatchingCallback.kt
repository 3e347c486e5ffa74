/*
 * Bundles four unrelated callbacks into one object: a Task continuation, a Double transfer
 * function, a Supplier and an Rx Consumer. Inside each entry point, kind chooses the branch.
 * target is cast to whatever type the chosen branch needs, so a kind paired with the wrong target
 * fails with ClassCastException when first called. The continuation either forwards a task's
 * outcome to a completion source or turns a registration response Bundle into a string or an
 * IOException. The consumer branches push error, basket, order, category and menu updates into
 * presenters; the checkout branch rebuilds most of the checkout screen state from one APIBasket.
 */
package app.color

import android.app.Application
import android.os.Bundle
import android.util.Log
import app.basket.BasketStore
import app.checkout.CheckoutPresenter2
import app.checkout.IncompleteSectionsAction
import app.checkout.PaymentMethodDispatcher
import app.checkout.callbacks.CustomErrorFunction
import app.confirmation.ConfirmationPresenter
import app.confirmation.OrderUpdateObserver
import app.menu2.MenuCategoriesFragment
import app.menu2.MenuPresenter
import app.menu2.UnitSupplier
import app.model.RequestFailure
import app.model.findSelectedPaymentMethod
import app.repository.AuthRequestType
import app.util.CommonUtils
import addtoorder.OptionCategoryAdapter
import androidx.compose.ui.graphics.colorspace.TransferParameters
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.jalnono.activities.account.AccountPresenter
import com.jalnono.activities.account.ErrorHandlerReference
import com.jalnono.activities.checkout.CheckoutPresenter
import com.stripe.android.PaymentConfiguration
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.Collections
import java.util.EnumSet
import java.util.Locale
import java.util.function.Supplier
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIMenu
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIPaymentMethod

// Several callbacks in one class: kind picks the behaviour, target is the object it works on.
class DispatchingCallback(val kind: Int, val target: Any?) :
    Supplier<Any?>, (Double) -> Double,
    Consumer<Any?>, Continuation<Any?, Any?> {
    /**
     * Kind 5 returns null whatever the task did. Other kinds return a string or throw, so a Task
     * continued with this callback fails with that IOException.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            5 -> {
                val holder = target as TaskCompletionSource<Any?>
                // If the task failed without an exception, neither sink method runs.
                if (task.isSuccessful) {
                    holder.setResult(task.result)
                } else if (task.exception != null) {
                    holder.setException(task.exception!!)
                }
                return null
            }
            else -> {
                // getResult with IOException::class.java rethrows an IOException that the task
                // failed with as it is. A null Bundle is reported as SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                } else {
                    // Keys are checked in the order registration_id, unregistered, error. So a
                    // Bundle holding both a registration id and an error still returns the id.
                    val registrationId = bundle.getString("registration_id")
                    if (registrationId != null) return registrationId
                    else {
                        val unregistered = bundle.getString("unregistered")
                        if (unregistered != null) return unregistered
                        else {
                            val error = bundle.getString("error")
                            // An error value of RST becomes INSTANCE_ID_RESET, and any other error
                            // string becomes the exception message. A Bundle with none of the
                            // three keys ends as SERVICE_NOT_AVAILABLE.
                            if ("RST" != error) {
                                if (error != null) {
                                    throw IOException(error)
                                } else {
                                    bundle.toString()
                                    Throwable()
                                    throw IOException("SERVICE_NOT_AVAILABLE")
                                }
                            } else {
                                throw IOException("INSTANCE_ID_RESET")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun invoke(x: Double): Double {
        val function = target as TransferParameters
        // Evaluates the piecewise function held in target: at or above d it is (a·x + b)^gamma +
        // e, below d it is c·x + f. With a = 1, b = 0, gamma = 2, e = 0 and d = 0.5, x = 0.6 gives
        // 0.36. With c = 2 and f = 0, x = 0.25 gives 0.5. Math.pow yields NaN when a·x + b is
        // negative and gamma is not a whole number.
        if (x >= function.d) return Math.pow(function.a * x + function.b, function.gamma) + function.e else return function.f + function.c * x
    }

    /**
     * Kind 14 delegates to another supplier. Any other kind returns the payment configuration for
     * an Application, loading it once and caching it in PaymentConfiguration.instance.
     */
    override fun get(): Any? {
        when (kind) {
            14 -> return (target as Supplier<*>).get()
            else -> {
                val application = target as Application
                // The cached instance is checked first, so the stored preferences are read only
                // until a configuration has been built once.
                var configuration = PaymentConfiguration.instance
                if (configuration == null) {
                    val preferences = PaymentConfiguration.Store(application).preferences
                    val publishableKey = preferences.getString("key_publishable_key", null)
                    configuration = if (publishableKey != null) {
                        PaymentConfiguration(publishableKey, preferences.getString("key_account_id", null))
                    } else {
                        null
                    }
                    // Without a stored publishable key, nothing is cached and this throws, so
                    // every later call reads the preferences again. The account id may be null.
                    if (configuration == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentConfiguration.instance = configuration
                }
                return configuration
            }
        }
    }

    /**
     * The type of o depends on kind: RequestFailure for 7 and 8, APIBasket for 9, an order id for
     * 10, an index for 11 and the default kind, and APIMenu for 12.
     */
    override fun accept(o: Any?) {
        when (kind) {
            7 -> {
                val view = target as AccountPresenter
                // Kinds 7 and 8 hand the failure back to the same presenter, together with an
                // error handler built around that presenter.
                val func = ErrorHandlerReference(view)
                view.handleError(o as RequestFailure, func)
            }
            8 -> {
                val view = target as CheckoutPresenter
                val func = CustomErrorFunction(view)
                view.handleError(o as RequestFailure, func)
            }
            9 -> {
                val view = target as CheckoutPresenter2
                val main = o as APIBasket?
                if (main == null) {
                    view.view?.onAddressChanged()
                } else {
                    // These empty branches stop the refresh while the view is absent, a payment
                    // has started or an order is being submitted.
                    if (view.view == null) {
                    } else {
                        val activity = view.checkoutActivity
                        if (activity != null && activity.getPaymentStarted()) {
                        } else {
                            if (view.checkoutActivity?.getSubmitting() == true) {
                            } else {
                                val inFlight = BasketStore.getRepository().getPendingRequests()
                                val protected = EnumSet.of(
                                    AuthRequestType.GET_BASKET,
                                    AuthRequestType.SELECT_PAYMENT_METHOD,
                                    AuthRequestType.SET_DELIVERY_ADDRESS,
                                    AuthRequestType.SET_TIME_SLOT,
                                    AuthRequestType.ATTACH_USER_TO_BASKET,
                                    AuthRequestType.ANDROID_PAY_TRANSACTION,
                                    AuthRequestType.GET_PAYMENT_INTENT
                                )
                                // If any of these requests is still pending, only the loading
                                // state and a refresh are shown. None of the fields below are
                                // written, and onCouponApplied does not run.
                                if (!Collections.disjoint(inFlight, protected)) {
                                    view.checkoutActivity?.showProgress()
                                    view.checkoutActivity?.showLoading()
                                    view.view?.onRefresh();
                                } else {
                                    // Field updates need both the view and the activity. The
                                    // action button block below needs only the activity, and
                                    // onCouponApplied runs in either case.
                                    if (view.view != null && view.checkoutActivity != null) {
                                        val order = main.order
                                        if (order != null) {
                                            // The name is passed on only when both parts are set;
                                            // telephoneNumber must then be non-null.
                                            if (order.firstName != null && order.surname != null) {
                                                view.view?.showError(
                                                    order.firstName + " " + order.surname,
                                                    order.telephoneNumber!!
                                                )
                                            }
                                            if (order.vendor != null) {
                                                view.view?.selectVendor(order.vendor)
                                            }
                                        }
                                        val currentPaymentMethod = main.findSelectedPaymentMethod()
                                        val orderType = if (main.order != null) main.order!!.type else null
                                        val loading = view.isLoading
                                        val postcode = view.errorMessage
                                        val enabled = view.isValidLiveData
                                        val basketAddress = view.selectedAddress
                                        // Delivery shows the order's delivery address and enables
                                        // the delivery note. Contactless is enabled only when
                                        // basketAddress.value is non-null.
                                        if (orderType === APIOrder.TypeEnum.DELIVERY) {
                                            CommonUtils.setIfChanged(basketAddress, main.order?.deliveryAddress)
                                            CommonUtils.setIfChanged(enabled, true)
                                            var postcodeLabel = "Delivery Address"
                                            CommonUtils.setIfChanged(postcode, postcodeLabel)
                                            CommonUtils.setIfChanged(loading, true)
                                            CommonUtils.setIfChanged(
                                                view.isProcessing,
                                                basketAddress.value != null
                                            )
                                            // When BasketStore is dirty, a selected non-cash
                                            // method calls setSaveCard with the contactless flag,
                                            // while cash or no method calls onPayClicked. A clean
                                            // basket calls onRetryLoad instead.
                                            if (BasketStore.isDirty) {
                                                if (currentPaymentMethod != null
                                                    && currentPaymentMethod.paymentImplementation != APIPaymentMethod.PaymentImplementationEnum.CASH
                                                ) {
                                                    view.view?.setSaveCard(main.contactlessDelivery == true)
                                                } else {
                                                    view.view?.onPayClicked()
                                                }
                                            } else {
                                                view.view?.onRetryLoad()
                                            }
                                        } else {
                                            // Non-delivery orders show the vendor's address, with
                                            // organisation set to the vendor name on that address
                                            // object itself. The address is null when there is no
                                            // vendor result or no vendor.
                                            val basket = BasketStore.currentVendorResult()
                                            val vendor = basket?.vendor
                                            val vendorAddress = if (basket != null && vendor != null) vendor.address else null
                                            if (vendorAddress != null) {
                                                val basket2 = BasketStore.currentVendorResult()
                                                val vendor2 = basket2?.vendor
                                                vendorAddress.organisation = if (basket2 != null && vendor2 != null) vendor2.name else null
                                            }
                                            // enabled and loading are set false here, against true
                                            // in the delivery branch. onRetryLoad always runs
                                            // here, whereas for delivery it depends on
                                            // BasketStore.isDirty.
                                            CommonUtils.setIfChanged(basketAddress, vendorAddress)
                                            CommonUtils.setIfChanged(enabled, false)
                                            var postcodeLabel = "Collection Address"
                                            run {
                                                CommonUtils.setIfChanged(postcode, postcodeLabel)
                                                CommonUtils.setIfChanged(loading, false)
                                                view.view?.onRetryLoad()
                                            }
                                        }
                                        // Both order and its type must be non-null at this point,
                                        // whichever branch ran.
                                        view.view?.setOrderType(main.order!!.type!!)
                                        val timeSlots = main.availableTimeSlots
                                        val slotPickerEnabled = view.isSubmitEnabled
                                        val placingOrder = view.isEmailValid
                                        val emailLabel = view.nameLiveData
                                        // A null list, or zero or one slots, shows ASAP, counts as
                                        // valid and disables the picker. With several slots the
                                        // picker is enabled and the selected slot is shown. If no
                                        // slot is selected, the label is built from the order type
                                        // in title case, so a type that prints as COLLECTION gives
                                        // "Select Collection Time", and the slot counts as
                                        // invalid.
                                        if (timeSlots == null || main.availableTimeSlots!!.size <= 1) {
                                            CommonUtils.setIfChanged(emailLabel, "ASAP")
                                            CommonUtils.setIfChanged(placingOrder, true)
                                            CommonUtils.setIfChanged(slotPickerEnabled, false)
                                        } else {
                                            CommonUtils.setIfChanged(slotPickerEnabled, true)
                                            var selectedTimeSlot = main.order!!.selectedTimeSlot
                                            if (selectedTimeSlot != null) {
                                                CommonUtils.setIfChanged(emailLabel, selectedTimeSlot)
                                                CommonUtils.setIfChanged(placingOrder, true)
                                            } else {
                                                selectedTimeSlot = "Select "
                                                var typeName = "${main.order!!.type}".lowercase(Locale.ROOT)
                                                if (typeName.isNotEmpty()) {
                                                    typeName = typeName[0].titlecaseChar().toString() + typeName.substring(1)
                                                }
                                                CommonUtils.setIfChanged(emailLabel, "$selectedTimeSlot$typeName Time")
                                                CommonUtils.setIfChanged(placingOrder, false)
                                            }
                                        }
                                        // isVisible follows whether a payment method is selected.
                                        CommonUtils.setIfChanged(
                                            view.isVisible,
                                            currentPaymentMethod != null
                                        )
                                        view.view?.selectPaymentMethod(currentPaymentMethod)
                                        var specialInstructions = main.order!!.specialInstructions
                                        // Null or blank instructions are shown as an empty
                                        // string.
                                        if (specialInstructions != null && !specialInstructions.isBlank()) {
                                            view.view?.setCouponCode(specialInstructions)
                                        } else {
                                            view.view?.setCouponCode("")
                                        }
                                        // A missing order or a missing total shows 0.0.
                                        val total: Number = main.order?.total ?: 0.0
                                        view.view?.setTotalAmount(total.toDouble())
                                    }
                                    if (view.checkoutActivity != null) {
                                        view.checkoutActivity?.hideProgress()
                                        view.checkoutActivity?.showActionBarViews()
                                        view.checkoutActivity?.setLoading(false)
                                        // currentPaymentMethod is scoped to the block above, so
                                        // the selected method is looked up again here.
                                        val paymentMethod = main.findSelectedPaymentMethod()
                                        // Ready once a payment method is chosen, a time slot is picked where
                                        // several are offered, and a delivery has its address.
                                        if (paymentMethod != null && (if (main.order?.selectedTimeSlot == null) {
                                                main.availableTimeSlots == null || main.availableTimeSlots!!.size <= 1
                                            } else {
                                                main.order!!.type !== APIOrder.TypeEnum.DELIVERY
                                                    || main.order!!.deliveryAddress != null
                                            })
                                        ) {
                                            // NEW_CARD and NEW_CARD_STRIPE lead to card entry, and
                                            // other methods place the order directly. With no slot
                                            // selected and at most one offered, the delivery
                                            // address is not part of the readiness check.
                                            if ((paymentMethod.paymentImplementation === APIPaymentMethod.PaymentImplementationEnum.NEW_CARD)
                                                || (paymentMethod.paymentImplementation === APIPaymentMethod.PaymentImplementationEnum.NEW_CARD_STRIPE)
                                            ) {
                                                view.checkoutActivity?.setActionButtonText("Proceed to card entry")

                                            } else {
                                                view.checkoutActivity?.setActionButtonText("Place Order")
                                            }
                                            view.checkoutActivity?.enableActionButton()
                                            view.checkoutActivity?.setActionButtonClick(PaymentMethodDispatcher(view))
                                        } else {
                                            // An incomplete checkout still gets an enabled Place
                                            // Order button. Its click goes to
                                            // IncompleteSectionsAction instead of
                                            // PaymentMethodDispatcher.
                                            view.checkoutActivity?.enableActionButton()
                                            view.checkoutActivity?.setActionButtonText("Place Order")
                                            view.checkoutActivity?.setActionButtonClick(IncompleteSectionsAction(view))
                                        }
                                    }
                                    // Runs after every refresh that got past the pending-request
                                    // check, even when the view or activity was missing.
                                    view.view?.onCouponApplied()
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                val view = target as ConfirmationPresenter
                val orderId = o as Long?
                if (view.orderConfirmationPresenter?.order?.id == orderId) {
                    BasketStore.getRepository().fetchOrder(orderId!!, OrderUpdateObserver(view))
                }
            }
            11 -> {
                val view = target as MenuCategoriesFragment
                // The category index must be non-null and is passed on unchanged.
                view.presenter.presenter?.onCategorySelected((o as Int?)!!)
            }
            12 -> {
                val view = target as MenuPresenter
                val main = o as APIMenu?
                val inFlight = BasketStore.getRepository().getPendingRequests()
                // While GET_MENU is pending, the incoming menu is ignored and the spinner is
                // shown, whether or not the menu is null.
                if (inFlight.contains(AuthRequestType.GET_MENU)) {
                    view.view?.showError()
                    view.actions?.showSpinner()
                } else {
                    // A null menu with no menu request pending changes nothing.
                    if (main != null) {
                        val basket = BasketStore.currentVendorResult()
                        val vendor = basket?.vendor
                        val vendorGuid = if (basket != null && vendor != null) vendor.guid else null
                        // The menu is rendered only if it belongs to the current vendor. Otherwise
                        // a fetch starts for the current vendor's guid, which is null when there
                        // is no vendor result.
                        if (main.vendorGuid == vendorGuid) {
                            val rootCategory = view.rootCategory
                            val categories = view.getMenuCategories(rootCategory)
                            // A missing or empty root description calls showProgress instead of
                            // showMessage.
                            if (rootCategory?.description == null || rootCategory.description!!.length == 0) {
                                view.view?.showProgress()
                            } else {
                                view.view?.showMessage(rootCategory.description!!)
                            }
                            view.view?.showCategories(categories)
                            view.actions?.hideSpinner()
                        } else {
                            view.actions?.fetchMenu(vendorGuid, UnitSupplier)
                        }
                    }
                }
            }
            else -> {
                val adapter = target as OptionCategoryAdapter
                // o indexes the menu item's option categories; a null index or one outside the
                // list throws.
                val category = adapter.menuItem.optionCategories!![(o as Int?)!!]
                adapter.viewModel.selectCategory(category)
            }
        }
    }
}
