package org.openapitools.client.api;

import org.openapitools.client.model.APIArticle;
import org.openapitools.client.model.APIPaginatedResultOfAPIArticle;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * Article endpoints. Retrofit percent-encodes the article URL into a single path segment, slashes
 * included. Null paging or tag arguments are left out of the query string.
 */
public interface ArticleControllerApi {
  /**
   * Get the specified article
   *
   * @param articleUrl The URL of the article
   */
  @GET("articles/{articleUrl}")
  Flowable<APIArticle> getArticleUsingGET(@Path(value = "articleUrl") String articleUrl);


  /**
   * Get a paginated list of articles
   *
   * @param itemsPerPage The number of items per page of results
   * @param pageNumber   The page number to access
   * @param tag          The tag for which to get articles
   */
  @GET("articles")
  Flowable<APIPaginatedResultOfAPIArticle> getPaginatedArticlesUsingGET(@Query(value = "itemsPerPage") Integer itemsPerPage, @Query(value = "pageNumber") Integer pageNumber, @Query(value = "tag") String tag);

}
