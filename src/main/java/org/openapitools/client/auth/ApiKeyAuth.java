/*
 * Runs as an OkHttp interceptor: each outgoing request is rebuilt if needed and then passed on
 * down the chain. setApiKey can be called at any time, and the new key applies from the next
 * request on.
 */
package org.openapitools.client.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the API key in the named header of each request. No header is added while the key is
 * null.
 */
public class ApiKeyAuth implements Interceptor {
   private final String location;
   private final String paramName;
   private String apiKey;

   public ApiKeyAuth(String location, String paramName) {
      this.location = location;
      this.paramName = paramName;
   }

   public void setApiKey(String apiKey) {
      this.apiKey = apiKey;
   }

   @Override
   public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      // Only the exact, case-sensitive location "header" adds anything; any other location sends
      // the request on unchanged. addHeader appends, so a header of the same name that is already
      // there is kept next to the new one.
      if ("header".equals(location) && apiKey != null) {
         request = request.newBuilder().addHeader(paramName, apiKey).build();
      }
      return chain.proceed(request);
   }
}
