/*
 * Runs as an OkHttp interceptor: the pair stored by setCredentials becomes an Authorization header
 * on every later request that passes through.
 */
package org.openapitools.client.auth;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a Basic Authorization header to each request that has none, once credentials are set.
 */
public class HttpBasicAuth implements Interceptor {
   private String username;
   private String password;

   public void setCredentials(String username, String password) {
      this.username = username;
      this.password = password;
   }

   @Override
   public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      // A request that already has an Authorization header is left as it is. Both values must be
      // non-null, but empty strings still pass.
      if (request.header("Authorization") == null && username != null && password != null) {
         request = request.newBuilder().addHeader("Authorization", Credentials.basic(username, password)).build();
      }
      return chain.proceed(request);
   }
}
