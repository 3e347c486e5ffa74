package org.openapitools.client.api;

import org.openapitools.client.model.APIPaymentCard3DSResult;
import org.openapitools.client.model.APIPaymentCardFingerprintingResult;
import org.openapitools.client.model.APIPaymentCardResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * Card transaction lookup and its 3DS steps. Both PUTs carry a client-generated Idempotency-Id
 * header, which Retrofit leaves out when the value is null. A null transaction ID makes Retrofit
 * throw before any request is sent.
 */
public interface CardControllerApi {
  /**
   * Gets card transaction data
   *
   * @param cardTransactionId The ID of the card transaction
   */
  @GET("cardtransactions/{cardtransactionid}")
  Flowable<APIPaymentCardResponse> getCardTransactionUsingGET(@Path(value = "cardtransactionid") String cardTransactionId);


  /**
   * Set the 3DS fingerprinting result of a card transaction
   *
   * @param cardTransactionId     The ID of the card transaction
   * @param fingerprintingResult  The APIPaymentCardFingerprintingResult POJO holding the 3DS fingerprinting result data
   * @param name                  A name to identify the purpose of the transaction
   * @param idempotencyIdString   A client-generated idempotency ID for the request
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "cardtransactions/{cardtransactionid}/fingerprintResult")
  Flowable<APIPaymentCardResponse> set3dsFingerprintResultUsingPUT(@Path(value = "cardtransactionid") String cardTransactionId, @Body APIPaymentCardFingerprintingResult fingerprintingResult, @Header(value = "Idempotency-Id") String idempotencyIdString,
                                                         @Query(value = "name") String name);


  /**
   * Set the 3DS result of a card transaction
   *
   * @param cardTransactionId   The ID of the card transaction
   * @param threeDSResult       The APIPaymentCard3DSResult POJO holding the 3DS result data
   * @param name                A name to identify the purpose of the transaction
   * @param idempotencyIdString A client-generated idempotency ID for the request
   */
  @Headers("Content-Type:application/json")
  @PUT(value = "cardtransactions/{cardtransactionid}/3dsresult")
  Flowable<APIPaymentCardResponse> set3dsResultUsingPUT(@Path(value = "cardtransactionid") String cardTransactionId, @Body APIPaymentCard3DSResult threeDSResult, @Header(value = "Idempotency-Id") String idempotencyIdString,
                                              @Query(value = "name") String name);

}
