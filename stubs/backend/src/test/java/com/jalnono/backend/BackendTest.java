/* Test of the stand-in back end (not the real Jalnono API): vendor search and a basket's total, over HTTP. */
package com.jalnono.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendTest {
    private Backend backend;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception { backend = Backend.start(0); }

    @After
    public void stop() { backend.stop(); }

    private HttpResponse<String> call(String method, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path)).header("Content-Type", "application/json");
        return http.send(request.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void vendorsByPostcodeAndABasketTotal() throws Exception {
        JsonObject found = JsonParser.parseString(call("GET", "search/vendors/?postcode=ab12cd", null).body()).getAsJsonObject();
        JsonObject first = found.getAsJsonArray("results").get(0).getAsJsonObject().getAsJsonObject("vendor");
        assertEquals("Napoli Pizza", first.get("name").getAsString());

        String item = "{\"menuItemId\":\"i-pepperoni\",\"quantity\":2,\"optionCategorySelectionState\":"
                + "[{\"optionCategoryId\":\"oc-crust\",\"selectedOptions\":[\"o-stuffed\"]}]}";
        HttpResponse<String> made = call("POST", "baskets", "{\"vendorGuid\":\"" + first.get("guid").getAsString()
                + "\",\"postcode\":\"AB1 2CD\",\"createOrderItem\":" + item + "}");
        JsonObject order = JsonParser.parseString(made.body()).getAsJsonObject().getAsJsonObject("order");
        // (11.95 + 1.50 stuffed crust) x 2 = 26.90, + 1.99 delivery + 0.50 service fee
        assertEquals("DELIVERY", order.get("type").getAsString());
        assertEquals(26.90, order.get("subTotal").getAsDouble(), 0.001);
        assertEquals(29.39, order.get("total").getAsDouble(), 0.001);

        HttpResponse<String> missing = call("GET", "baskets/no-such-basket", null);
        assertEquals(404, missing.statusCode());
        assertEquals("Basket with provided id was not found", JsonParser.parseString(missing.body()).getAsJsonObject().get("reason").getAsString());
    }
}
