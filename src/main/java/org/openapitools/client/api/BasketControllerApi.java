package org.openapitools.client.api;

import java.util.List;

import org.openapitools.client.model.APIAddress;
import org.openapitools.client.model.APIBasket;
import org.openapitools.client.model.APIBasketApplePayPayment;
import org.openapitools.client.model.APIBasketContactDetails;
import org.openapitools.client.model.APIBasketGooglePayPayment;
import org.openapitools.client.model.APIBoolean;
import org.openapitools.client.model.APICSECardPayment;
import org.openapitools.client.model.APICardPayment;
import org.openapitools.client.model.APICreateBasket;
import org.openapitools.client.model.APICreateOrderItem;
import org.openapitools.client.model.APIInteger;
import org.openapitools.client.model.APIPaymentCardResponse;
import org.openapitools.client.model.APIPaymentIntent;
import org.openapitools.client.model.APIPaymentMethod;
import org.openapitools.client.model.APISquarePayment;
import org.openapitools.client.model.APIStoredCardPayment;
import org.openapitools.client.model.APIString;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * Basket endpoints, nearly all keyed by a basket ID in the path. Retrofit percent-encodes each
 * path value and throws before sending if it is null; a null query or header value is simply left
 * out. Every payment POST carries a client-generated Idempotency-Id header. The stored card method
 * lists that header before its body, unlike the other payment methods. Binding is by annotation,
 * so the wire format is the same, but positional callers must mind the order. getBasketsUsingGET
 * sends one basketids parameter per list element, e.g. [a, b] becomes basketids=a&basketids=b; an
 * empty list sends none. Item quantity has two routes on the same path: PATCH sends an adjustment
 * and PUT sends the quantity to set, so swapping them changes the resulting quantity.
 * setBasketUserUsingPUT declares no body, so Retrofit sends an empty one.
 */
public interface BasketControllerApi {
  /**
   * Add new items to an existing basket order with an APICreateOrderItem containing info about the items being added
   *
   * @param basketId           The ID of the basket
   * @param apiCreateOrderItem The APICreateOrderItem POJO containing info of the item being added
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets/{basketid}/order/items")
  Flowable<APIBasket> addItemToExistingBasketUsingPOST(@Path(value = "basketid") String basketId, @Body APICreateOrderItem apiCreateOrderItem);


  /**
   * Add items to a new basket order with an APICreateBasket containing info about the items being added
   *
   * @param apiCreateBasket The APICreateBasket POJO containing info of the items being added
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets")
  Flowable<APIBasket> addItemToNewBasketUsingPOST(@Body APICreateBasket apiCreateBasket);


  /**
   * Add transaction data from an Apple Pay transaction
   *
   * @param basketId             The ID of the basket
   * @param cardPayment          The payment data following approval of a payment using Apple Pay
   * @param name                 A name to identify the purpose of the transaction
   * @param idempotencyIdString  A client-generated idempotency ID for the request
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets/{basketid}/applepaytransactions")
  Flowable<APIPaymentCardResponse> addNewApplePayTransactionUsingPOST(@Path(value = "basketid") String basketId, @Body APIBasketApplePayPayment cardPayment, @Header(value = "Idempotency-Id") String idempotencyIdString,
                                                           @Query(value = "name") String name);


  /**
   * Add transaction data from a CSE card transaction
   *
   * @param basketId             The ID of the basket
   * @param cardPayment          The payment data
   * @param name                 A name to identify the purpose of the transaction
   * @param idempotencyIdString  A client-generated idempotency ID for the request
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets/{basketid}/newcsecardtransactions")
  Flowable<APIPaymentCardResponse> addNewCSECardTransactionUsingPOST(@Path(value = "basketid") String basketId, @Body APICSECardPayment cardPayment, @Header(value = "Idempotency-Id") String idempotencyIdString,
                                                           @Query(value = "name") String name);


  /**
   * Add transaction data from a card transaction
   *
   * @param basketId             The ID of the basket
   * @param apiCardPayment       The payment data
   * @param name                 A name to identify the purpose of the transaction
   * @param idempotencyIdString  A client-generated idempotency ID for the request
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets/{basketid}/newcardtransactions")
  Flowable<APIPaymentCardResponse> addNewCardTransactionUsingPOST(@Path(value = "basketid") String basketId, @Body APICardPayment apiCardPayment, @Header(value = "Idempotency-Id") String idempotencyIdString,
                                                           @Query(value = "name") String name);


  /**
   * Add transaction data for a Google Pay transaction
   *
   * @param basketId             The ID of the basket
   * @param cardPayment          The payment data from a Google Pay transaction
   * @param name                 A name to identify the purpose of the transaction
   * @param idempotencyIdString  A client-generated idempotency ID for the request
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets/{basketid}/googlepaytransactions")
  Flowable<APIPaymentCardResponse> addNewGooglePayTransactionUsingPOST(@Path(value = "basketid") String basketId, @Body APIBasketGooglePayPayment cardPayment, @Header(value = "Idempotency-Id") String idempotencyIdString,
                                                                     @Query(value = "name") String name);


  /**
   * Add transaction data from a Square card transaction
   *
   * @param basketId             The ID of the basket
   * @param apiSquarePayment     The payment data
   * @param name                 A name to identify the purpose of the transaction
   * @param idempotencyIdString  A client-generated idempotency ID for the request
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets/{basketid}/squaretransactions")
  Flowable<APIPaymentCardResponse> addNewSquareTransactionUsingPOST(@Path(value = "basketid") String basketId, @Body APISquarePayment apiSquarePayment, @Header(value = "Idempotency-Id") String idempotencyIdString,
                                                               @Query(value = "name") String name);


  /**
   * Add transaction data from a stored card transaction
   *
   * @param basketId             The ID of the basket
   * @param idempotencyIdString  A client-generated idempotency ID for the request
   * @param name                 A name to identify the purpose of the transaction
   * @param apiStoredCardPayment The payment data, including the stored card token
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets/{basketid}/storedcardtransactions")
  Flowable<APIPaymentCardResponse> addNewStoredCardTransactionUsingPOST(@Path(value = "basketid") String basketId, @Header(value = "Idempotency-Id") String idempotencyIdString, @Query(value = "name") String name,
                                                              @Body APIStoredCardPayment apiStoredCardPayment);


  /**
   * Add a voucher to a basket
   *
   * @param basketId          The ID of the basket
   * @param apiString         The ID of the voucher
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets/{basketid}/vouchers")
  Flowable<APIBasket> addVoucherUsingPOST(@Path(value = "basketid") String basketId, @Body APIString apiString);


  /**
   * Adjust the quantity of items in an existing basket order
   *
   * @param basketId           The ID of the basket
   * @param id                 The ID of the item
   * @param quantityAdjustment The APIInteger POJO containing the quantity adjustment
   */
  @Headers("Content-Type:application/json")
  @PATCH(value = "baskets/{basketid}/order/items/{itemid}/quantity")
  Flowable<APIBasket> adjustItemQuantityInExistingBasketUsingPATCH(@Path(value = "basketid") String basketId, @Path(value = "itemid") String id, @Body APIInteger quantityAdjustment);


  /**
   * Get, as an APIBasket, all details about a specified basket
   *
   * @param basketId                  The ID of the basket
   * @param checkTimeslotStillValid   true to check that the timeslot is still valid
   */
  @GET("baskets/{basketid}")
  Flowable<APIBasket> getBasketUsingGET(@Path(value = "basketid") String basketId, @Query(value = "checkTimeslotStillValid") Boolean checkTimeslotStillValid);


  /**
   * Get, as a List of APIBasket, all details about all specified baskets
   *
   * @param basketIds The IDs of the baskets
   */
  @GET("baskets")
  Flowable<List<APIBasket>> getBasketsUsingGET(@Query(value = "basketids") List<String> basketIds);


  /**
   * Fetches the payment intent of a basket. A null name is dropped from the URL.
   */
  @GET("baskets/{basketid}/paymentIntent")
  Flowable<APIPaymentIntent> getPaymentIntentUsingGET(@Path(value = "basketid") String basketId, @Query(value = "name") String name);


  /**
   * Remove specified items from an existing basket order
   *
   * @param basketId The ID of the basket
   * @param id       The ID of the item
   */
  @DELETE(value = "baskets/{basketid}/order/items/{itemid}")
  Flowable<APIBasket> removeItemFromExistingBasketUsingDELETE(@Path(value = "basketid") String basketId, @Path(value = "itemid") String id);


  /**
   * Reorders a basket
   *
   * @param orderId                      The ID of the order to reorder
   * @param includeSpecialInstructions   true if the reorder should include the special instructions from the original order, otherwise false
   */
  @Headers("Content-Type:application/json")
  @POST(value = "baskets/reorders")
  Flowable<APIBasket> reorderUsingPOST(@Body APIString orderId, @Query(value = "includeSpecialInstructions") Boolean includeSpecialInstructions, @Query(value = "name") String name);


  /**
   * Set the type of an order within a basket
   *
   * @param basketId    The ID of the basket
   * @param apiString   The APIString specifying the order type
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/order/type")
  Flowable<APIBasket> setBasketOrderTypeUsingPUT(@Path(value = "basketid") String basketId, @Body APIString apiString);


  /**
   * Set the postcode of the specified basket
   *
   * @param basketId    The ID of the basket
   * @param apiString   The APIString POJO containing the new postcode to set for the basket
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/postcode")
  Flowable<APIBasket> setBasketPostcodeUsingPUT(@Path(value = "basketid") String basketId, @Body APIString apiString);


  /**
   * Set the user of a basket
   *
   * @param basketId          The ID of the basket
   * @param name              A name to identify the purpose of the transaction
   */
  @PUT(value = "baskets/{basketid}/order/user")
  Flowable<APIBasket> setBasketUserUsingPUT(@Path(value = "basketid") String basketId, @Query(value = "name") String name);


  /**
   * Deprecated, so callers get a compiler warning. The body is typed Object, so its JSON shape is
   * whatever the configured converter makes of the runtime type passed in.
   */
  @Deprecated
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/checkout")
  Flowable<APIBasket> setCheckoutStartedUsingPUT(@Path(value = "basketid") String basketId, @Body Object body, @Query(value = "name") String name);


  /**
   * Set the contact details for an order within a basket
   *
   * @param basketId           The ID of the basket
   * @param contactDetails     The APIBasketContactDetails containing the contact details
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/order/contactdetails")
  Flowable<APIBasket> setContactDetailsUsingPUT(@Path(value = "basketid") String basketId, @Body APIBasketContactDetails contactDetails);


  /**
   * Set whether an order within a basket is contactless
   *
   * @param basketId              The ID of the basket
   * @param contactlessDelivery   The APIBoolean which is true if the delivery is contactless, otherwise false
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/order/contactlessdelivery")
  Flowable<APIBasket> setContactlessDeliveryUsingPUT(@Path(value = "basketid") String basketId, @Body APIBoolean contactlessDelivery);


  /**
   * Set the deliveryAddress of an order within a basket
   *
   * @param basketId          The ID of the basket
   * @param address           The APIAddress containing the delivery address
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/order/deliveryaddress")
  Flowable<APIBasket> setDeliveryAddressUsingPUT(@Path(value = "basketid") String basketId, @Body APIAddress address);


  /**
   * Set the quantity of items in an existing basket order
   *
   * @param basketId          The ID of the basket
   * @param id                The ID of the item
   * @param apiInteger        The APIInteger POJO containing the quantity to set
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/order/items/{itemid}/quantity")
  Flowable<APIBasket> setItemQuantityInExistingBasketUsingPUT(@Path(value = "basketid") String basketId, @Path("itemid") String id, @Body APIInteger apiInteger);


  /**
   * Set the payment method for an order within a basket
   *
   * @param basketId          The ID of the basket
   * @param apiPaymentMethod  The APIPaymentMethod POJO containing the payment method
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/paymentmethod")
  Flowable<APIBasket> setPaymentMethodUsingPUT(@Path(value = "basketid") String basketId, @Body APIPaymentMethod apiPaymentMethod);


  /**
   * Set the special instructions of an order within a basket
   *
   * @param basketId          The ID of the basket
   * @param apiString         The APIString POJO containing the special instructions
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/order/specialinstructions")
  Flowable<APIBasket> setSpecialInstructionsUsingPUT(@Path(value = "basketid") String basketId, @Body APIString apiString);


  /**
   * Set the timeslot of an order within a basket
   *
   * @param basketId          The ID of the basket
   * @param apiString         The APIString containing the timeslot
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "baskets/{basketid}/order/timeslot")
  Flowable<APIBasket> setTimeSlotUsingPUT(@Path(value = "basketid") String basketId, @Body APIString apiString);

}
