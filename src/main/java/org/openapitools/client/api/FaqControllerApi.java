package org.openapitools.client.api;

import java.util.List;

import org.openapitools.client.model.APIFaq;

import retrofit2.http.GET;

import io.reactivex.Flowable;

/**
 * Fetches every FAQ in one call; there are no paging parameters.
 */
public interface FaqControllerApi {
  /**
   * Return a list of all FAQs
   */
  @GET("faqs")
  Flowable<List<APIFaq>> getFaqsUsingGET();

}
