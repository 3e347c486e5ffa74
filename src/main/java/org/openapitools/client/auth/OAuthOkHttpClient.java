package org.openapitools.client.auth;

import ao.a_2;

import bo.b_2;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OAuthOkHttpClient
{
   private OkHttpClient client;

   /**
    * Creates its own OkHttpClient with default settings.
    */
   public OAuthOkHttpClient() {
      this.client = new OkHttpClient();
   }

   /**
    * The given client is stored as is, so its own configuration applies.
    */
   public OAuthOkHttpClient(OkHttpClient client) {
      this.client = client;
   }

   public <T extends a_2> T execute(zn.a_2 request, Map<String, String> headers, String requestMethod, Class<T> responseClass) throws b_2, bo.a_2 {
      MediaType.parse("application/json");
      new Request.Builder();
      throw null;
   }

   public void shutdown() {
   }
}
