/*
 * Adds an Authorization header, built from a scheme prefix and a token, to outgoing OkHttp
 * requests that lack one. The token is read on every request, so setBearerToken changes later
 * calls, and while the token is null requests pass unchanged.
 */
package org.openapitools.client.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpBearerAuth implements Interceptor
{
   private final String scheme;
   private String bearerToken;

   public HttpBearerAuth(String scheme) {
      this.scheme = scheme;
   }

   /**
    * Any casing of "bearer" becomes "Bearer"; other schemes, e.g. "Basic", pass through as given.
    */
   private static String upperCaseBearer(String scheme) {
      String str = scheme;
      if ("bearer".equalsIgnoreCase(scheme)) {
         str = "Bearer";
      }

      return str;
   }

   public String getBearerToken() {
      return this.bearerToken;
   }

   @Override
   public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      String authorization = request.header("Authorization");
      Request newReq = request;
      // An Authorization header set by the caller is kept and never duplicated.
      if (authorization == null) {
         newReq = request;
         if (this.bearerToken != null ) {
            StringBuilder sb = new StringBuilder();
            String scheme;
            if(this.scheme != null) {
                // Scheme "bearer" with token "abc" gives "Bearer abc"; a null scheme sends the
                // bare token.
                scheme = new StringBuilder().append(HttpBearerAuth.upperCaseBearer(this.scheme)).append(" ").toString();
            } else {
                scheme = "";
            }

            sb.append(scheme);
            sb.append(this.bearerToken);
            String tokenValue = sb.toString();

            Request.Builder builder = request.newBuilder();
            newReq = builder.addHeader("Authorization", tokenValue).build();
         }
      }

      return chain.proceed(newReq);
   }

   public void setBearerToken(String bearerToken) {
      this.bearerToken = bearerToken;
   }
}
