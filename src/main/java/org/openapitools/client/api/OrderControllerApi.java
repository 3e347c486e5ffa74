package org.openapitools.client.api;

import org.openapitools.client.model.APIOrder;
import org.openapitools.client.model.APIOrderReviewSubmissionRequest;
import org.openapitools.client.model.APIOrderReviewSubmissionResponse;
import org.openapitools.client.model.APIPaginatedResultOfAPIOrder;
import org.openapitools.client.model.APIPlaceOrderWithBasket;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * Order placement, lookup and review endpoints. Placing an order sends a client-generated
 * Idempotency-Id header. getOrderUsingGET1 finds orders by basket ID on the bare orders route
 * rather than by order ID in the path.
 */
public interface OrderControllerApi {
  /**
   * Add an order.
   *
   * @param apiPlaceOrderWithBasket The APIPlaceOrderWithBasket POJO
   * @param idempotencyIdString     A client-generated idempotency ID for the request
   * @param name                    A name to identify the purpose of the transaction
   */
  @Headers("Content-Type:application/json")
  @POST(value = "orders")
  Flowable<APIOrder> addOrderUsingPOST(@Body APIPlaceOrderWithBasket apiPlaceOrderWithBasket, @Header(value = "Idempotency-Id") String idempotencyIdString,
                                     @Query(value = "name") String name);


  /**
   * Reads from the authenticatedreviewsubmission route. Unlike getOrderReviewSubmissionUsingGET it
   * takes no access key, only the optional name query.
   */
  @GET("orders/{orderid}/authenticatedreviewsubmission")
  Flowable<APIOrderReviewSubmissionResponse> getOrderReviewSubmissionAuthenticatedUsingGET(@Path(value = "orderid") String orderId,
                                                                              @Query(value = "name") String name);


  /**
   * Passes the order's access key as a query parameter, so the key appears in the request URL.
   */
  @GET("orders/{orderid}/reviewsubmission")
  Flowable<APIOrderReviewSubmissionResponse> getOrderReviewSubmissionUsingGET(@Path(value = "orderid") String orderId,
                                                                                                                     @Query(value = "accessKey") String accessKey);


  /**
   * Get data about a specified order
   *
   * @param orderId The ID of the order
   * @param name    A name to identify the purpose of the transaction
   */
  @GET("orders/{orderid}")
  Flowable<APIOrder> getOrderUsingGET(@Path(value = "orderid") String orderId, @Query(value = "name") String name);


  /**
   * Get, as a paginated result of APIOrder, the orders of a specified basket
   *
   * @param basketId The ID of the basket
   * @param name     A name to identify the purpose of the transaction
   */
  @GET("orders")
  Flowable<APIPaginatedResultOfAPIOrder> getOrderUsingGET1(@Query(value = "basketId") String basketId, @Query(value = "name") String name);


  /**
   * Writes a review on the authenticatedreviewsubmission route. The access-key variant below sends
   * the same body type to the reviewsubmission route. With a Void result, only the status shows
   * success.
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "orders/{orderid}/authenticatedreviewsubmission")
  Flowable<Void> setOrderReviewSubmissionAuthenticatedUsingPUT(@Path(value = "orderid") String orderId, @Body APIOrderReviewSubmissionRequest reviewSubmissionRequest,
                                                                           @Query(value = "name") String name);


  /**
   * Sets the review rating and/or the feedback of the specified order.
   *
   * @param orderId - The ID of the order
   * @param accessKey - The access key of the order
   * @param reviewSubmissionRequest - The order review data as an APIOrderReviewSubmissionRequest
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "orders/{orderid}/reviewsubmission")
  Flowable<Void> setOrderReviewSubmissionUsingPUT(@Path(value = "orderid") String orderId, @Query(value = "accessKey") String accessKey,
                                                                @Body APIOrderReviewSubmissionRequest reviewSubmissionRequest);

}
