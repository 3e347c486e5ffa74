package org.openapitools.client.api;

import java.util.List;

import org.openapitools.client.model.APIFaq;

import retrofit2.http.GET;

import vp.f_2;

/**
 * Fetches every FAQ in one call; there are no paging parameters.
 */
public interface FaqControllerApi {
  /**
   * Return a list of all FAQs
   */
  @GET("faqs")
  f_2<List<APIFaq>> getFaqsUsingGET();

}
