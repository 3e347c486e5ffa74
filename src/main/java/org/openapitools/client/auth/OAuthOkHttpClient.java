/*
 * Sends an Oltu OAuthClientRequest over an OkHttp client and turns the HTTP answer back into the
 * Oltu response class the caller names. Headers are copied onto the request and the body keeps its
 * media type. Transport failures surface as OAuthSystemException rather than IOException.
 */
package org.openapitools.client.auth;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthClientResponse;
import org.apache.oltu.oauth2.client.response.OAuthClientResponseFactory;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

public class OAuthOkHttpClient
{
   /**
    * Either created here or supplied by the caller. When supplied, its connection pool, timeouts
    * and interceptors are the caller's.
    */
   private OkHttpClient client;

   public OAuthOkHttpClient() {
      this.client = new OkHttpClient();
   }

   public OAuthOkHttpClient(OkHttpClient client) {
      this.client = client;
   }

   /**
    * Sends the OAuth request with the given method and headers (a Content-Type header sets the
    * body's media type, JSON otherwise) and reads the answer as responseClass.
    */
   public <T extends OAuthClientResponse> T execute(OAuthClientRequest request, Map<String, String> headers, String requestMethod, Class<T> responseClass) throws OAuthSystemException, OAuthProblemException {
      MediaType mediaType = MediaType.parse("application/json");
      Request.Builder requestBuilder = new Request.Builder().url(request.getLocationUri());
      if (headers != null) {
         for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Compared without case. Content-Type is never added as a header; it becomes the
            // body's media type, which OkHttp sends as the request's Content-Type.
            if (entry.getKey().equalsIgnoreCase("Content-Type")) {
               mediaType = MediaType.parse(entry.getValue());
            } else {
               requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
         }
      }
      RequestBody body = request.getBody() != null ? RequestBody.create(mediaType, request.getBody()) : null;
      requestBuilder.method(requestMethod, body);
      // The response is closed when this block ends, so the body is read into a string inside it.
      // A missing content type is passed on as null.
      try (Response response = client.newCall(requestBuilder.build()).execute()) {
         MediaType contentType = response.body().contentType();
         return OAuthClientResponseFactory.createCustomResponse(
            response.body().string(),
            contentType != null ? contentType.toString() : null,
            response.code(),
            response.headers().toMultimap(),
            responseClass);
      } catch (IOException e) {
         // Wrapping the IOException keeps execute's checked exceptions to the two OAuth types.
         throw new OAuthSystemException(e);
      }
   }

   public void shutdown() {
   }
}
