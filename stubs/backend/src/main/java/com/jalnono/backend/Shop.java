/*
 * Stand-in back end (not the real Jalnono API): vendors, postcodes, menus, reviews, baskets, payments and orders.
 * Card outcomes follow the data file's "cards" table (unlisted numbers are declined); 3-D Secure is answered by the
 * small test-bank page at acs/{transaction id}. A vendor's "cardProvider" / "googlePayProvider" ("stripe",
 * "square") choose how its cards and Google Pay are taken; payment intents are confirmed at the payment SDK's API
 * path (v1/payment_intents/{id}/confirm), which places the order itself. A basket whose order is placed is gone
 * (404) for GET baskets/{id}; its order is found by GET orders?basketId=. A placed order turns from "Placed" to
 * "Accepted" on its second GET orders/{id}, or once jalnono.backend.acceptSeconds (default 20) have passed.
 */
package com.jalnono.backend;

import static com.jalnono.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

final class Shop {
    static final class Basket {
        final String id = UUID.randomUUID().toString();
        JsonObject vendor, address;
        String postcode, type, slot, instructions, firstName, surname, phone, email, userId, payment, voucher, intent, intentSecret;
        boolean contactless;
        long version = 1, touched = System.currentTimeMillis();
        int lineSeq;
        Long orderId;
        final List<Line> lines = new ArrayList<>();
    }

    static final class Line {
        String id;
        JsonObject item;
        int quantity;
        final List<JsonObject[]> options = new ArrayList<>(); // {option category, option}

        double unit() { return money(dbl(item, "price") + options.stream().mapToDouble(o -> dbl(o[1], "price")).sum()); }

        String key() { return str(item, "id") + options.stream().map(o -> "/" + str(o[1], "id")).sorted().reduce("", String::concat); }
    }

    static final class Order {
        long id, placed;
        int reads;
        String basketId, userId, slot, status = "Placed";
        JsonObject vendor;
        Map<String, Object> json;
    }

    static final class Tx { String id, basketId, outcome, pareq, number, holder, expiry; boolean store; }

    private static final String[] VENDOR_FIELDS = {"id", "guid", "name", "shortName", "logoURL", "status", "deliverySupported",
        "collectionSupported", "deliveryOpen", "collectionOpen", "minimumDeliveryOrderValue", "minimumCollectionOrderValue",
        "fixedDeliveryCharge", "deliveryTimeMinutes", "address", "offerTag", "telephoneNumber", "phoneClickStrategy"};
    /** Additional product data path -> the section name the add-to-order drawer shows it under. */
    private static final String[][] SECTIONS = {{"allergyAdviceInformation.contains", "contains"},
        {"allergyAdviceInformation.mayContain", "mayContain"}, {"allergyAdviceInformation.freeFrom", "freeFrom"},
        {"allergyAdviceInformation.otherText", "otherAllergenInfo"}, {"lifestyleSuitability", "suitableFor"},
        {"ingredients", "ingredients"}, {"productMarketing", "productMarketing"}, {"features", "features"},
        {"nutrition", "calculatedNutrition"}, {"calorieStatement", "calorieInformation"}, {"safetyWarnings", "safetyStatements"},
        {"storage", "storage"}, {"storageType", "storageType"}, {"recycling", "recycling"}, {"recyclingOtherText", "recyclingOtherText"}};

    private final Backend be;
    private final List<JsonObject> vendorList = new ArrayList<>(), addresses = new ArrayList<>(), tickets = new ArrayList<>();
    private final Map<String, JsonObject> vendors = new HashMap<>(), postcodes = new LinkedHashMap<>(), devices = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> items = new HashMap<>(); // vendor guid -> item id -> item
    private final Map<String, Basket> baskets = new HashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Tx> txs = new HashMap<>();
    private final Map<String, Object> done = new HashMap<>(); // Idempotency-Id -> order or transaction id
    private final long acceptAfterMs = Long.getLong("jalnono.backend.acceptSeconds", 20) * 1000;
    private long nextOrder = 50001;

    Shop(Backend be) {
        this.be = be;
        for (JsonElement e : be.data.getAsJsonArray("postcodes")) postcodes.put(str(e.getAsJsonObject(), "postcode"), e.getAsJsonObject());
        for (JsonElement e : be.data.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject().deepCopy(), p = postcodes.get(str(a, "postcode"));
            a.addProperty("id", addresses.size() + 1);
            a.add("latitude", p.get("latitude"));
            a.add("longitude", p.get("longitude"));
            a.addProperty("manuallyEntered", false);
            a.addProperty("hash", hash(a));
            addresses.add(a);
        }
        for (JsonElement e : be.data.getAsJsonArray("vendors")) {
            JsonObject v = e.getAsJsonObject();
            vendorList.add(v);
            for (String key : new String[] {"id", "guid", "shortName"}) vendors.put(str(v, key), v);
            Map<String, JsonObject> index = new HashMap<>();
            items.put(str(v, "guid"), index);
            indexItems(array(v, "menu"), index);
        }
        routes();
    }

    private void indexItems(JsonArray categories, Map<String, JsonObject> index) {
        for (JsonObject c : objects(categories)) {
            for (JsonObject i : objects(array(c, "items"))) {
                index.put(str(i, "id"), i);
                for (JsonObject s : objects(array(i, "subItems"))) index.put(str(s, "id"), s);
            }
            indexItems(array(c, "childCategories"), index);
        }
    }

    private void routes() {
        be.on("GET", "search/vendors", this::search);
        be.on("GET", "search/vendors/*", r -> result(vendor(r.p(0)), blank(r.q("postcode")) ? null : postcode(r.q("postcode"))));
        be.on("GET", "postcodes", this::near);
        be.on("GET", "users/*/postcodes", r -> {
            r.user(r.p(0));
            return near(r);
        });
        be.on("GET", "vendors/*/menu", this::menu);
        be.on("GET", "vendors/*/menu/menuItem/*/additionalProductData", r -> {
            JsonObject item = items.get(str(vendor(r.p(0)), "guid")).get(r.p(1));
            if (item == null || !item.has("additionalProductData")) throw err(404, "No additional product data for this item");
            return item.get("additionalProductData");
        });
        be.on("GET", "vendors/*/reviews", this::reviews);
        be.on("GET", "addresses", r -> {
            String pc = postcode(r.q("postcode"));
            return addresses.stream().filter(a -> pc.equals(str(a, "postcode"))).toList();
        });

        be.on("POST", "baskets", this::create);
        be.on("GET", "baskets/*", r -> {
            Basket b = basket(r, r.p(0));
            if (b.orderId != null) throw err(404, "Basket with provided id was not found");
            return basketJson(b);
        });
        be.on("POST", "baskets/*/order/items", r -> change(r, b -> addLine(b, r.body)));
        be.on("PUT", "baskets/*/postcode", r -> change(r, b -> b.postcode = postcode(r.s("value"))));
        be.on("PUT", "baskets/*/order/specialinstructions", r -> change(r, b -> {
            if (r.s("value") != null && r.s("value").length() > 250) throw err(400, "Special instructions are limited to 250 characters");
            b.instructions = blank(r.s("value")) ? null : r.s("value").trim();
        }));
        be.on("PUT", "baskets/*/order/contactdetails", r -> change(r, b -> {
            String number = Accounts.phone(r.s("telephoneNumber"));
            if (blank(r.s("firstname")) || blank(r.s("surname")) || number == null) throw err(400, "A first name, surname and UK telephone number are required");
            b.firstName = r.s("firstname").trim();
            b.surname = r.s("surname").trim();
            b.phone = number;
        }));
        be.on("PUT", "baskets/*/paymentmethod", r -> change(r, b -> {
            if (paymentMethods(b).stream().noneMatch(p -> p.get("id").equals(r.s("id")) && p.get("disabled").equals(false))) {
                throw err(400, "This payment method is not available");
            }
            b.payment = r.s("id");
        }));
        be.on("PUT", "baskets/*/order/contactlessdelivery", r -> change(r, b -> b.contactless = bool(r.body, "value")));
        be.on("PUT", "baskets/*/order/type", r -> change(r, b -> {
            if (!orderTypes(b).contains(r.s("value"))) throw err(400, str(b.vendor, "name") + " does not offer " + r.s("value") + " here");
            b.type = r.s("value");
        }));
        be.on("PUT", "baskets/*/order/timeslot", r -> change(r, b -> {
            if (!slots(b).contains(r.s("value"))) throw err(400, "This time slot is not available");
            b.slot = r.s("value");
        }));
        be.on("PUT", "baskets/*/order/deliveryaddress", r -> change(r, b -> setAddress(b, r.body)));
        be.on("PUT", "baskets/*/order/items/*/quantity", r -> change(r, b -> {
            Line line = b.lines.stream().filter(l -> l.id.equals(r.p(1))).findFirst().orElseThrow(() -> err(404, "Item not found in basket"));
            int quantity = r.body.has("value") ? r.body.get("value").getAsInt() : -1;
            if (quantity < 0 || quantity > 99) throw err(400, "Quantity must be between 0 and 99");
            if ((line.quantity = quantity) == 0) b.lines.remove(line);
        }));
        be.on("PUT", "baskets/*/order/user", r -> change(r, b -> {
            Accounts.User u = be.accounts.users.get(r.user(null));
            b.userId = u.id;
            b.email = u.emailAddress;
            b.firstName = b.firstName == null ? u.firstName : b.firstName;
            b.surname = b.surname == null ? u.surname : b.surname;
            b.phone = b.phone == null ? u.telephoneNumber : b.phone;
        }));
        be.on("POST", "baskets/*/vouchers", r -> change(r, b -> {
            JsonObject voucher = voucher(r.s("value"));
            if (voucher == null) throw err(400, "Voucher code not found");
            if (goods(b) < dbl(voucher, "minimumSpend")) throw err(400, String.format("Spend £%.2f or more to use this voucher", dbl(voucher, "minimumSpend")));
            b.voucher = str(voucher, "code");
        }));
        be.on("POST", "baskets/reorders", this::reorder);
        be.on("GET", "baskets/*/paymentIntent", r -> {
            Basket b = basket(r, r.p(0));
            if (b.intent == null) b.intentSecret = (b.intent = "pi_" + be.accounts.secret(12)) + "_secret_" + be.accounts.secret(12);
            return m("paymentIntentId", b.intent, "paymentIntentClientSecret", b.intentSecret);
        });
        for (String kind : new String[] {"storedcard", "newcard", "googlepay", "square"}) be.on("POST", "baskets/*/" + kind + "transactions", r -> pay(r, kind));
        be.on("PUT", "cardtransactions/*/3dsresult", this::threeDsResult);
        be.on("POST", "v1/payment_intents/*/confirm", this::confirmIntent);
        be.on("GET", "acs/*", this::acsPage);
        be.on("POST", "acs/*", this::acsPage);

        be.on("POST", "orders", this::place);
        be.on("GET", "orders/*", r -> {
            Order o = order(r.p(0));
            r.user(o.userId);
            o.reads++;
            return orderJson(o);
        });
        be.on("GET", "orders", r -> {
            Basket b = basket(r, r.q("basketId"));
            List<Object> list = orders.values().stream().filter(o -> o.basketId.equals(b.id)).map(o -> (Object) orderJson(o)).toList();
            return m("paginatedResultList", list, "totalResults", list.size(), "pageNumber", 0, "resultsPerPage", Math.max(1, list.size()));
        });
        be.on("GET", "users/*/orders", r -> userOrders(r.user(r.p(0))).map(this::orderJson).toList());
        be.on("GET", "users/*/locations", r -> {
            Map<Object, Object> byHash = new LinkedHashMap<>();
            userOrders(r.user(r.p(0))).map(o -> (JsonObject) o.json.get("deliveryAddress")).filter(Objects::nonNull).forEach(a -> byHash.putIfAbsent(a.get("hash"), a));
            return new ArrayList<>(byHash.values());
        });

        be.on("POST", "devices", r -> {
            if (blank(r.s("deviceId"))) throw err(400, "deviceId is required");
            devices.put(r.s("deviceId"), r.body);
            return null;
        });
        be.on("POST", "clients", r -> {
            JsonObject c = be.data.getAsJsonObject("client");
            if (!r.body.has("build") || blank(r.s("client"))) throw err(400, "build and client are required");
            boolean outdated = r.body.get("build").getAsLong() < dbl(c, "minimumBuild");
            String message = outdated ? str(c, "upgradeMessage") : blank(str(c, "announcement")) ? null : str(c, "announcement");
            return m("serviceAvailable", !outdated, "message", message, "messageCategory", outdated ? "SOFTWARE_UPGRADE" : message == null ? null : "ANNOUNCEMENT",
                    "contactlessDeliveryAvailable", bool(c, "contactlessDeliveryAvailable"), "squareLocationId", str(c, "squareLocationId"));
        });
        be.on("GET", "customersupport/status", r -> {
            JsonObject s = be.data.getAsJsonObject("support");
            LocalTime now = LocalTime.now();
            return m("available", !now.isBefore(LocalTime.parse(str(s, "opensAt"))) && now.isBefore(LocalTime.parse(str(s, "closesAt"))),
                    "responseTime", str(s, "responseTime"));
        });
        be.on("POST", "customersupport/tickets", r -> {
            if (!Accounts.validEmail(r.s("email")) || blank(r.s("message"))) throw err(400, "An email address and a message are required");
            tickets.add(r.body);
            log("support ticket " + tickets.size() + " from " + r.s("email") + ": " + r.s("subject"));
            return null;
        });
    }

    // ---- places and vendors ----

    /** A postcode in its usual form ("AB1 2CD"); 400 when it is not a UK postcode. */
    static String postcode(String raw) {
        String t = raw == null ? "" : raw.toUpperCase().replaceAll("\\s+", "");
        if (!t.matches("[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}")) throw err(400, "Invalid postcode");
        return t.substring(0, t.length() - 3) + " " + t.substring(t.length() - 3);
    }

    static double miles(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(dbl(a, "latitude")), lat2 = Math.toRadians(dbl(b, "latitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(dbl(b, "longitude") - dbl(a, "longitude")) / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }

    /** A short stable key for an address, used to match a saved address to the one on an order. */
    private static String hash(JsonObject a) {
        String key = (str(a, "firstLine") + "|" + str(a, "secondLine") + "|" + str(a, "town") + "|" + str(a, "postcode")).toLowerCase();
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 16);
    }

    /** Postcodes within two miles of latitude/longitude, nearest first. */
    private Object near(Backend.Req r) {
        JsonObject here = new JsonObject();
        try {
            here.addProperty("latitude", Double.parseDouble(r.q("latitude")));
            here.addProperty("longitude", Double.parseDouble(r.q("longitude")));
        } catch (RuntimeException e) {
            throw err(400, "A latitude and longitude are required");
        }
        return postcodes.values().stream().filter(p -> miles(p, here) <= 2).sorted(Comparator.comparingDouble(p -> miles(p, here)))
                .limit(5).map(p -> str(p, "postcode")).toList();
    }

    private JsonObject vendor(String key) { return Optional.ofNullable(key == null ? null : vendors.get(key)).orElseThrow(() -> err(404, "Vendor not found")); }

    private static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static List<JsonObject> objects(JsonArray a) { return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject).toList(); }

    private static boolean delivers(JsonObject v, String postcode) {
        return postcode != null && bool(v, "deliverySupported") && array(v, "deliveryAreas").contains(new JsonPrimitive(postcode.split(" ")[0]));
    }

    private JsonObject category(JsonElement id) {
        return objects(be.data.getAsJsonArray("categories")).stream().filter(c -> c.get("id").equals(id)).findFirst().orElse(null);
    }

    private static boolean positive(JsonObject review) { return str(review, "ratingBand").matches("GREAT|GOOD"); }

    Map<String, Object> vendorJson(JsonObject v) {
        Map<String, Object> j = new LinkedHashMap<>();
        for (String key : VENDOR_FIELDS) if (v.has(key)) j.put(key, v.get(key));
        boolean open = bool(v, "deliveryOpen") || bool(v, "collectionOpen");
        String opens = open ? null : str(v, "opensAt");
        j.putAll(m("defaultShortName", str(v, "shortName"), "anyOpen", open, "openToday", open || opens != null, "hidden", false,
                "category", category(v.get("category")), "additionalCategories", array(v, "additionalCategories").asList().stream().map(this::category).toList()));
        if (opens != null) {
            long at = LocalDate.now().atTime(LocalTime.parse(opens)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            j.putAll(m("soonestOpeningTimeToday", opens, "soonestOpeningTimeTodayDate", iso(at), "deliveryOpensAt", opens, "collectionOpensAt", opens));
        }
        List<JsonObject> reviews = objects(array(v, "reviews"));
        if (!reviews.isEmpty()) {
            double percent = money(100.0 * reviews.stream().filter(Shop::positive).count() / reviews.size());
            j.put("reviewSummary", m("reviewCount", reviews.size(), "percentagePositive", percent, "displayFormattedPositivePercentage", Math.round(percent) + "%",
                    "ratingBand", percent >= 85 ? "GREAT" : percent >= 70 ? "GOOD" : percent >= 50 ? "BAD" : "TERRIBLE"));
        }
        j.put("newVendor", reviews.isEmpty());
        return j;
    }

    private Map<String, Object> result(JsonObject v, String postcode) {
        JsonObject place = postcode == null ? null : postcodes.get(postcode);
        boolean delivers = delivers(v, postcode);
        Map<String, Object> vj = vendorJson(v);
        return m("vendor", vj, "distance", place == null ? null : money(miles(v.getAsJsonObject("address"), place)),
                "deliveryCharge", delivers ? dbl(v, "fixedDeliveryCharge") : null, "anyOpen", vj.get("anyOpen"),
                "deliveryOpen", delivers && bool(v, "deliveryOpen"), "collectionOpen", bool(v, "collectionOpen"), "offerTag", v.get("offerTag"),
                "soonestOpeningTimeToday", vj.get("soonestOpeningTimeToday"), "deliveryOpensAt", vj.get("deliveryOpensAt"), "collectionOpensAt", vj.get("collectionOpensAt"));
    }

    /** Vendors that deliver to the postcode, or offer collection within collectionRadiusMiles of it; nearest first. */
    private Object search(Backend.Req r) {
        String pc = postcode(r.q("postcode"));
        JsonObject place = postcodes.get(pc);
        List<Map<String, Object>> results = new ArrayList<>();
        for (JsonObject v : place == null ? List.<JsonObject>of() : vendorList) {
            boolean near = bool(v, "collectionSupported") && miles(v.getAsJsonObject("address"), place) <= dbl(be.data, "collectionRadiusMiles");
            if (delivers(v, pc) || near) results.add(result(v, pc));
        }
        results.sort(Comparator.comparingDouble(x -> (Double) x.get("distance")));
        return m("results", results);
    }

    private Object reviews(Backend.Req r) {
        JsonObject v = vendor(r.p(0));
        int page = intParam(r.q("pageNumber"), 0), size = intParam(r.q("resultsPerPage"), 20);
        String sentiment = r.q("sentiment");
        if (page < 0 || size < 1 || size > 100) throw err(400, "Invalid page");
        if (sentiment != null && !sentiment.matches("POSITIVE|NEGATIVE")) throw err(400, "Unknown sentiment " + sentiment);
        List<JsonObject> list = objects(array(v, "reviews")).stream().filter(x -> sentiment == null || positive(x) == sentiment.equals("POSITIVE"))
                .sorted(Comparator.comparing((JsonObject x) -> str(x, "submittedDate")).reversed()).toList();
        int from = (int) Math.min(list.size(), (long) page * size);
        return m("paginatedResultList", list.subList(from, Math.min(list.size(), from + size)), "totalResults", list.size(), "pageNumber", page, "resultsPerPage", size);
    }

    private static int intParam(String value, int otherwise) {
        if (value != null && !value.matches("-?\\d{1,9}")) throw err(400, "Not a number: " + value);
        return value == null ? otherwise : Integer.parseInt(value);
    }

    private Order order(String id) {
        return Optional.ofNullable(id != null && id.matches("\\d{1,18}") ? orders.get(Long.parseLong(id)) : null).orElseThrow(() -> err(404, "Order not found"));
    }

    // ---- menus ----

    private record Images(String base, List<String> sizes, List<String> types, List<String> colours) {}

    private static List<String> wanted(List<String> values, String otherwise) {
        return (values.isEmpty() ? List.of(otherwise) : values).stream().flatMap(s -> Stream.of(s.split(","))).map(String::trim).filter(s -> !s.isEmpty()).distinct().toList();
    }

    private Object menu(Backend.Req r) {
        JsonObject v = vendor(r.p(0));
        Images images = new Images(str(be.data, "imageBaseUrl") + "/menu/", wanted(r.qs("clientImageSizesWanted"), "225x225,600x600"),
                wanted(r.qs("clientImageTypesWanted"), "jpg"), wanted(r.qs("clientBackgroundColoursWanted"), "F5F3F3"));
        return m("id", "menu-" + str(v, "id"), "vendorID", v.get("id"), "vendorGuid", str(v, "guid"), "categories", categories(v, array(v, "menu"), images), "offers", List.of());
    }

    private List<Object> categories(JsonObject v, JsonArray categories, Images images) {
        return objects(categories).stream().map(c -> (Object) m("id", str(c, "id"), "name", str(c, "name"), "description", str(c, "description"),
                "anchorTag", str(c, "name").toLowerCase().replaceAll("[^a-z0-9]+", "-"), "mainImage", image(str(c, "image"), images),
                "items", c.has("items") ? objects(array(c, "items")).stream().map(i -> item(v, i, images)).toList() : null,
                "childCategories", c.has("childCategories") ? categories(v, array(c, "childCategories"), images) : null)).toList();
    }

    private Map<String, Object> item(JsonObject v, JsonObject it, Images images) {
        Map<String, Object> j = new LinkedHashMap<>();
        for (String key : new String[] {"id", "name", "description", "price", "isAgeRestricted", "unavailable"}) if (it.has(key)) j.put(key, it.get(key));
        JsonObject extra = it.getAsJsonObject("additionalProductData");
        if (extra != null) {
            List<String> sections = new ArrayList<>();
            for (String[] s : SECTIONS) {
                JsonElement e = extra;
                for (String part : s[0].split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
                if (e != null && !(e.isJsonArray() && e.getAsJsonArray().isEmpty())) sections.add(s[1]);
            }
            j.put("additionalProductDataSections", sections);
            j.put("calorieStatement", str(extra, "calorieStatement"));
        }
        List<JsonObject> options = optionCategories(v, it);
        if (!options.isEmpty()) j.put("optionCategories", options);
        if (it.has("subItems")) j.put("subItems", objects(array(it, "subItems")).stream().map(s -> item(v, s, images)).toList());
        j.put("mainImage", image(str(it, "image"), images));
        return j;
    }

    private static Object image(String name, Images im) {
        return name == null ? null : m("sizeVariants", im.sizes.stream().map(size -> m("sizeName", size, "typeVariants", im.types.stream().map(type -> m("typeName", type,
                "backgroundColourVariants", im.colours.stream().map(colour -> m("colourName", colour,
                        "imageURL", im.base + name + "-" + size + "-" + colour + "." + type)).toList())).toList())).toList());
    }

    private static List<JsonObject> optionCategories(JsonObject v, JsonObject item) {
        List<JsonElement> ids = array(item, "optionCategories").asList();
        return objects(array(v, "optionCategories")).stream().filter(c -> ids.contains(c.get("id"))).sorted(Comparator.comparingInt(c -> ids.indexOf(c.get("id")))).toList();
    }

    // ---- baskets ----

    private Basket basket(Backend.Req r, String id) {
        Basket b = id == null ? null : baskets.get(id);
        if (b == null) throw err(404, "Basket with provided id was not found");
        if (b.userId != null && !b.userId.equals(r.user)) throw err(403, "This basket belongs to another user");
        return b;
    }

    /** Applies a change to the basket named in the path and answers with the updated basket. */
    private Object change(Backend.Req r, Consumer<Basket> edit) {
        Basket b = basket(r, r.p(0));
        if (b.orderId != null) throw err(409, "An order has already been placed for this basket");
        edit.accept(b);
        b.version++;
        b.touched = System.currentTimeMillis();
        return basketJson(b);
    }

    private Object create(Backend.Req r) {
        JsonObject v = vendors.get(String.valueOf(r.s("vendorGuid")));
        if (v == null) throw err(404, "Vendor not found");
        if (!"ACTIVE".equals(str(v, "status"))) throw err(409, str(v, "name") + " is not taking orders");
        if (!r.body.has("createOrderItem")) throw err(400, "createOrderItem is required");
        Basket b = new Basket();
        b.vendor = v;
        b.postcode = blank(r.s("postcode")) ? null : postcode(r.s("postcode"));
        b.type = delivers(v, b.postcode) || !bool(v, "collectionSupported") ? "DELIVERY" : "COLLECTION";
        addLine(b, r.body.getAsJsonObject("createOrderItem"));
        baskets.put(b.id, b);
        return basketJson(b);
    }

    private void addLine(Basket b, JsonObject request) {
        JsonObject item = items.get(str(b.vendor, "guid")).get(String.valueOf(str(request, "menuItemId")));
        if (item == null) throw err(404, "Menu item not found");
        String name = str(item, "name");
        if (!item.has("price")) throw err(400, "Choose one of the variants of " + name);
        if (bool(item, "unavailable")) throw err(409, name + " is unavailable");
        Line line = new Line();
        line.item = item;
        line.quantity = request.has("quantity") && !request.get("quantity").isJsonNull() ? request.get("quantity").getAsInt() : 1;
        if (line.quantity < 1 || line.quantity > 99) throw err(400, "Quantity must be between 1 and 99");
        List<JsonObject> categories = optionCategories(b.vendor, item);
        Set<JsonObject> chosen = new HashSet<>();
        for (JsonObject state : objects(array(request, "optionCategorySelectionState"))) {
            JsonObject category = categories.stream().filter(c -> c.get("id").equals(state.get("optionCategoryId"))).findFirst()
                    .orElseThrow(() -> err(400, "Unknown option category " + str(state, "optionCategoryId") + " for " + name));
            JsonArray selected = array(state, "selectedOptions");
            for (JsonElement id : selected) {
                line.options.add(new JsonObject[] {category, objects(array(category, "options")).stream().filter(o -> o.get("id").equals(id)).findFirst()
                        .orElseThrow(() -> err(400, "Unknown option " + id + " in " + str(category, "name")))});
            }
            if (category.has("maxSelected") && selected.size() > category.get("maxSelected").getAsInt()) {
                throw err(400, "Choose at most " + category.get("maxSelected") + " of " + str(category, "name"));
            }
            if (!selected.isEmpty()) chosen.add(category);
        }
        for (JsonObject c : categories) if (str(c, "type").matches("RADIO|SELECT") && !chosen.contains(c)) throw err(400, "Choose an option for " + str(c, "name"));
        Line same = b.lines.stream().filter(l -> l.key().equals(line.key())).findFirst().orElse(null);
        if (same != null) {
            same.quantity = Math.min(99, same.quantity + line.quantity);
        } else {
            line.id = "line-" + ++b.lineSeq;
            b.lines.add(line);
        }
    }

    private static List<String> orderTypes(Basket b) {
        return Stream.of(delivers(b.vendor, b.postcode) ? "DELIVERY" : null, bool(b.vendor, "collectionSupported") ? "COLLECTION" : null).filter(Objects::nonNull).toList();
    }

    /** ASAP while the vendor is open for the order type, then the vendor's later slots. */
    private static List<String> slots(Basket b) {
        List<String> slots = new ArrayList<>();
        if (bool(b.vendor, "DELIVERY".equals(b.type) ? "deliveryOpen" : "collectionOpen")) slots.add("ASAP");
        array(b.vendor, "timeSlots").forEach(s -> slots.add(s.getAsString()));
        return slots;
    }

    private static void setAddress(Basket b, JsonObject body) {
        if (blank(str(body, "firstLine")) || blank(str(body, "postcode"))) throw err(400, "An address needs a first line and a postcode");
        String pc = postcode(str(body, "postcode"));
        if (!delivers(b.vendor, pc)) throw err(400, str(b.vendor, "name") + " does not deliver to " + pc);
        b.address = body.deepCopy();
        b.address.addProperty("postcode", pc);
        if (blank(str(b.address, "hash"))) b.address.addProperty("hash", hash(b.address));
        b.postcode = pc;
    }

    private JsonObject voucher(String code) {
        return objects(be.data.getAsJsonArray("vouchers")).stream().filter(v -> str(v, "code").equalsIgnoreCase(String.valueOf(code).trim())).findFirst().orElse(null);
    }

    private static double goods(Basket b) { return money(b.lines.stream().mapToDouble(l -> l.unit() * l.quantity).sum()); }

    private List<Map<String, Object>> paymentMethods(Basket b) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (bool(b.vendor, "acceptsCash")) list.add(method("cash", "CASH", "Cash", "Pay when you get your order"));
        boolean stripeCards = "stripe".equals(str(b.vendor, "cardProvider"));
        String wallet = String.valueOf(str(b.vendor, "googlePayProvider"));
        list.add(method("newcard", stripeCards ? "NEW_CARD_STRIPE" : "NEW_CARD", "New card", "Visa, Mastercard or Amex"));
        list.add(method("googlepay", wallet.equals("stripe") ? "GOOGLE_PAY_STRIPE" : wallet.equals("square") ? "GOOGLE_PAY_SQUARE" : "GOOGLE_PAY", "Google Pay", null));
        Accounts.User u = b.userId == null ? null : be.accounts.users.get(b.userId);
        if (u != null) u.cards.forEach(c -> {
            Map<String, Object> card = be.accounts.cardJson(c);
            if (stripeCards) card.putAll(m("paymentImplementation", "STORED_CARD_STRIPE", "clientToken", "pm_" + c.id));
            list.add(card);
        });
        list.forEach(p -> p.put("selected", p.get("id").equals(b.payment)));
        return list;
    }

    private static Map<String, Object> method(String id, String implementation, String title, String strapLine) {
        return m("id", id, "paymentImplementation", implementation, "title", title, "defaultTitle", title, "strapLine", strapLine,
                "visible", true, "disabled", false, "surcharge", 0.0, "selected", false);
    }

    Map<String, Object> basketJson(Basket b) {
        JsonObject v = b.vendor, place = b.postcode == null ? null : postcodes.get(b.postcode);
        boolean delivers = delivers(v, b.postcode), delivery = "DELIVERY".equals(b.type);
        List<Object> warnings = new ArrayList<>(), items = new ArrayList<>();
        if (delivery && !delivers) warnings.add(m("warning", str(v, "name") + " does not deliver to " + (b.postcode == null ? "this address" : b.postcode)));
        List<String> slots = slots(b);
        if (b.slot != null && !slots.contains(b.slot)) warnings.add(m("warning", "The time " + b.slot + " is no longer available"));
        if (b.slot == null || !slots.contains(b.slot)) b.slot = slots.contains("ASAP") ? "ASAP" : null;
        for (Line l : b.lines) {
            Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
            for (JsonObject[] o : l.options) {
                @SuppressWarnings("unchecked")
                List<Object> chosen = (List<Object>) categories.computeIfAbsent(str(o[0], "id"), id -> m("id", id, "name", str(o[0], "name"), "options", new ArrayList<>())).get("options");
                chosen.add(m("id", str(o[1], "id"), "name", str(o[1], "name"), "price", dbl(o[1], "price")));
            }
            items.add(m("id", l.id, "name", str(l.item, "name"), "price", l.unit(), "quantity", l.quantity, "lineTotal", money(l.unit() * l.quantity),
                    "optionCategories", new ArrayList<>(categories.values()), "removable", true, "voucherItem", false, "offerItem", false,
                    "ageRestricted", bool(l.item, "isAgeRestricted")));
        }
        double goods = goods(b), discount = 0;
        JsonObject voucher = b.voucher == null ? null : voucher(b.voucher);
        if (voucher != null && goods < dbl(voucher, "minimumSpend")) {
            warnings.add(m("warning", String.format("Spend £%.2f or more to use voucher %s", dbl(voucher, "minimumSpend"), b.voucher)));
        } else if (voucher != null) {
            discount = money(voucher.has("percent") ? goods * dbl(voucher, "percent") / 100 : Math.min(dbl(voucher, "amount"), goods));
            items.add(m("id", "voucher-" + b.voucher, "name", "Voucher " + b.voucher, "price", -discount, "quantity", 1, "lineTotal", -discount,
                    "removable", false, "voucherItem", true, "offerItem", false));
        }
        double charge = delivery && delivers ? dbl(v, "fixedDeliveryCharge") : 0, fee = b.lines.isEmpty() ? 0 : dbl(v, "serviceFee");
        double subTotal = money(goods - discount), minimum = dbl(v, delivery ? "minimumDeliveryOrderValue" : "minimumCollectionOrderValue");
        List<Map<String, Object>> methods = paymentMethods(b);
        Map<String, Object> order = m("type", b.type, "vendor", vendorJson(v), "items", items, "subTotal", subTotal, "deliveryCharge", charge,
                "serviceFee", fee, "total", money(subTotal + charge + fee), "deliveryAddress", b.address, "specialInstructions", b.instructions,
                "selectedTimeSlot", b.slot, "firstName", b.firstName, "surname", b.surname, "telephoneNumber", b.phone, "emailAddress", b.email,
                "paymentMethod", methods.stream().filter(p -> p.get("id").equals(b.payment)).map(p -> p.get("title")).findFirst().orElse(null),
                "contactlessDelivery", b.contactless);
        return m("id", b.id, "version", b.version, "postcode", b.postcode, "distance", place == null ? null : money(miles(v.getAsJsonObject("address"), place)),
                "expiryDate", iso(b.touched + 7_200_000), "availableOrderTypes", orderTypes(b), "availablePaymentMethods", methods,
                "availableTimeSlots", slots.stream().map(s -> m("id", s, "fullSlot", s, "displayText", s)).toList(), "timeSlotMustBeChosen", b.slot == null,
                "minimumOrderValueMet", goods >= minimum, "amountToMinimumOrderValue", money(Math.max(0, minimum - goods)),
                "anticipatedDeliveryCharge", delivers ? dbl(v, "fixedDeliveryCharge") : null, "contactlessDelivery", b.contactless,
                "availableCardSchemes", List.of("VISA", "MASTERCARD", "AMEX"), "warnings", warnings, "order", order,
                "customer", b.userId == null ? null : m("id", b.userId));
    }

    /** A new basket, for the signed-in owner of the order, holding the order's items that are still available. */
    private Object reorder(Backend.Req r) {
        String user = r.user(null);
        Order o = order(r.s("value"));
        if (!user.equals(o.userId)) throw err(403, "Access denied");
        Basket old = baskets.get(o.basketId), b = new Basket();
        if (!"ACTIVE".equals(str(old.vendor, "status"))) throw err(409, str(old.vendor, "name") + " is not taking orders");
        b.vendor = old.vendor;
        b.postcode = old.postcode;
        b.type = old.type;
        b.address = old.address;
        b.userId = user;
        b.email = old.email;
        b.firstName = old.firstName;
        b.surname = old.surname;
        b.phone = old.phone;
        b.instructions = "true".equals(r.q("includeSpecialInstructions")) ? old.instructions : null;
        for (Line l : old.lines) {
            if (bool(l.item, "unavailable")) continue;
            Line copy = new Line();
            copy.id = "line-" + ++b.lineSeq;
            copy.item = l.item;
            copy.quantity = l.quantity;
            copy.options.addAll(l.options);
            b.lines.add(copy);
        }
        if (b.lines.isEmpty()) throw err(409, "None of the items of this order are available");
        baskets.put(b.id, b);
        return basketJson(b);
    }

    // ---- payments ----

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = (number.charAt(number.length() - 1 - i) - '0') * (i % 2 + 1);
            sum += d > 9 ? d - 9 : d;
        }
        return number.matches("\\d{12,19}") && sum % 10 == 0;
    }

    private String outcome(String number) { return Objects.requireNonNullElse(str(be.data.getAsJsonObject("cards"), number), "DECLINED"); }

    private Object pay(Backend.Req r, String kind) {
        String idempotency = r.header("Idempotency-Id");
        if (idempotency != null && done.containsKey("tx " + idempotency)) return txJson(txs.get((String) done.get("tx " + idempotency)), r);
        Basket b = basket(r, r.p(0));
        if (b.orderId != null) throw err(409, "An order has already been placed for this basket");
        if (b.lines.isEmpty()) throw err(400, "The basket is empty");
        Tx t = new Tx();
        t.id = UUID.randomUUID().toString();
        t.basketId = b.id;
        t.outcome = "AUTHORISED";
        if (kind.equals("newcard")) {
            t.number = String.valueOf(r.s("cardNumber")).replaceAll("[\\s-]", "");
            int month = r.body.has("cardExpiryMonth") ? r.body.get("cardExpiryMonth").getAsInt() : 0;
            int year = r.body.has("cardExpiryYear") ? r.body.get("cardExpiryYear").getAsInt() % 100 + 2000 : 2000;
            List<Object> errors = new ArrayList<>();
            if (!luhn(t.number)) errors.add(m("field", "cardNumber", "message", "is not a valid card number"));
            if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) errors.add(m("field", "cardExpiryMonth", "message", "the card has expired"));
            if (!String.valueOf(r.s("cv2")).matches("\\d{3,4}")) errors.add(m("field", "cv2", "message", "must be 3 or 4 digits"));
            if (!errors.isEmpty()) throw new Backend.ApiError(400, "The card details are not valid", errors);
            t.holder = r.s("cardHolderName");
            t.expiry = String.format("%02d/%02d", month, year % 100);
            t.store = bool(r.body, "createToken");
            t.outcome = outcome(t.number);
        } else if (kind.equals("storedcard")) {
            Accounts.User u = be.accounts.users.get(String.valueOf(b.userId));
            Accounts.Card c = u == null ? null : u.cards.stream().filter(x -> x.id.equals(b.payment)).findFirst().orElse(null);
            if (c == null) throw err(400, "Choose a stored card first");
            if (Accounts.expired(c.expiryDate)) throw err(400, "This card has expired");
            t.outcome = outcome(t.number = c.number);
        } else if (blank(r.s(kind.equals("googlepay") ? "token" : "sourceId"))) {
            throw err(400, "The wallet payment token is missing");
        }
        if ("VERIFICATION_REQUIRED_3DS".equals(t.outcome)) t.pareq = be.accounts.secret(24);
        if ("AUTHORISED".equals(t.outcome)) authorised(t, b);
        txs.put(t.id, t);
        if (idempotency != null) done.put("tx " + idempotency, t.id);
        return txJson(t, r);
    }

    /** An authorised new card is kept for the basket's user when they asked for it (createToken). */
    private void authorised(Tx t, Basket b) {
        Accounts.User u = t.store && b.userId != null ? be.accounts.users.get(b.userId) : null;
        if (u != null && u.cards.stream().noneMatch(c -> c.number.equals(t.number))) u.cards.add(be.accounts.card(null, t.number, null, t.holder, t.expiry));
    }

    private static Map<String, Object> txJson(Tx t, Backend.Req r) {
        boolean challenge = "VERIFICATION_REQUIRED_3DS".equals(t.outcome);
        return m("id", t.id, "outcome", t.outcome, "acsUrl", challenge ? r.base() + "acs/" + t.id : null, "md", challenge ? t.id : null, "pareq", challenge ? t.pareq : null);
    }

    private Object threeDsResult(Backend.Req r) {
        Tx t = Optional.ofNullable(txs.get(r.p(0))).orElseThrow(() -> err(404, "Card transaction not found"));
        Basket b = basket(r, t.basketId);
        if ("VERIFICATION_REQUIRED_3DS".equals(t.outcome)) {
            boolean passed = t.id.equals(r.s("md")) && ("Y" + t.pareq).equals(r.s("pares"));
            t.outcome = passed ? "AUTHORISED" : "INCORRECT_3DS_PASSWORD";
            if (passed) authorised(t, b);
        }
        return txJson(t, r);
    }

    /**
     * The test bank's 3-D Secure pages. Asked with MD, PaReq and TermUrl, it offers Authorise and Decline, each
     * posting the answer back here; answered, it posts MD and PaRes on to the TermUrl ("Y..." authorises, "N..."
     * fails), as an issuer's page does once the cardholder has answered.
     */
    private Object acsPage(Backend.Req r) {
        Tx t = txs.get(r.p(0));
        if (t == null || t.pareq == null) throw err(404, "Card transaction not found");
        String term = r.q("TermUrl");
        if (blank(term)) throw err(400, "TermUrl is missing");
        if (!t.id.equals(r.q("MD")) || !t.pareq.equals(r.q("PaReq"))) throw err(400, "Unknown 3-D Secure request");
        String answer = r.q("answer");
        if ("Y".equals(answer) || "N".equals(answer)) {
            // The PaRes posted on here is just the answer letter joined to the PaReq, and
            // threeDsResult checks only that; in 3-D Secure a PaRes is a signed message from the
            // issuer's access control server.
            return new Backend.Html(String.format("<!DOCTYPE html><html><body onload=\"document.forms[0].submit()\">"
                    + "<form method=\"post\" action=\"%s\"><input type=\"hidden\" name=\"MD\" value=\"%s\">"
                    + "<input type=\"hidden\" name=\"PaRes\" value=\"%s\"></form></body></html>", html(term), html(t.id), html(answer + t.pareq)));
        }
        String form = "<form method=\"post\" action=\"%s\"><input type=\"hidden\" name=\"MD\" value=\"%s\">"
                + "<input type=\"hidden\" name=\"PaReq\" value=\"%s\"><input type=\"hidden\" name=\"TermUrl\" value=\"%s\">"
                + "<button id=\"%s\" type=\"submit\" name=\"answer\" value=\"%s\">%s</button></form>";
        String self = r.base() + "acs/" + t.id;
        return new Backend.Html("<!DOCTYPE html><html><body><h3>Jalnono test bank</h3><p>Confirm this card payment.</p>"
                + String.format(form, html(self), html(t.id), html(t.pareq), html(term), "authorise", "Y", "Authorise")
                + String.format(form, html(self), html(t.id), html(t.pareq), html(term), "decline", "N", "Decline") + "</body></html>");
    }

    private static String html(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    // ---- orders ----

    private Object place(Backend.Req r) {
        String idempotency = r.header("Idempotency-Id");
        if (idempotency != null && done.containsKey("order " + idempotency)) return orderJson(orders.get((Long) done.get("order " + idempotency)));
        Order o = placeOrder(basket(r, r.s("basketId")), txs.get(String.valueOf(r.s("paymentReference"))));
        if (idempotency != null) done.put("order " + idempotency, o.id);
        return orderJson(o);
    }

    /** The order from a basket, paid by the authorised transaction t (none for cash). */
    private Order placeOrder(Basket b, Tx t) {
        if (b.orderId != null) throw err(409, "An order has already been placed for this basket");
        Map<String, Object> basket = basketJson(b);
        String problem = b.lines.isEmpty() ? "The basket is empty"
                : !(Boolean) basket.get("minimumOrderValueMet") ? "The minimum order value has not been met"
                : !orderTypes(b).contains(b.type) ? str(b.vendor, "name") + " does not offer " + String.valueOf(b.type).toLowerCase() + " here"
                : "DELIVERY".equals(b.type) && b.address == null ? "A delivery address is required"
                : b.slot == null ? "Choose a time slot"
                : b.email == null ? "Sign in to place an order"
                : blank(b.firstName) || blank(b.surname) || blank(b.phone) ? "Contact details are required"
                : b.payment == null ? "Choose a payment method" : null;
        if (problem != null) throw err(400, problem);
        if (!"ACTIVE".equals(str(b.vendor, "status"))) throw err(409, str(b.vendor, "name") + " is not taking orders");
        if (!"cash".equals(b.payment) && (t == null || !t.basketId.equals(b.id) || !"AUTHORISED".equals(t.outcome))) throw err(400, "The payment has not been authorised");
        Order o = new Order();
        o.id = nextOrder++;
        o.placed = System.currentTimeMillis();
        o.basketId = b.id;
        o.userId = b.userId;
        o.vendor = b.vendor;
        o.slot = b.slot;
        @SuppressWarnings("unchecked")
        Map<String, Object> json = new LinkedHashMap<>((Map<String, Object>) basket.get("order"));
        o.json = json;
        o.json.putAll(m("id", o.id, "submittedDate", iso(o.placed)));
        b.orderId = o.id;
        orders.put(o.id, o);
        log("order " + o.id + " placed from basket " + b.id);
        return o;
    }

    /**
     * The payment SDK's confirmation of a basket's payment intent (form fields as its API takes them): a saved card
     * (payment_method pm_{card id}), a new card (payment_method_data[card][number] ...) or a Google Pay token
     * (payment_method_data[card][token]). Paid, the order is placed from the basket; else the intent waits for
     * another payment method, with the reason.
     */
    private Object confirmIntent(Backend.Req r) {
        Basket b = baskets.values().stream().filter(x -> r.p(0).equals(x.intent)).findFirst()
                .orElseThrow(() -> err(404, "No such payment_intent: " + r.p(0)));
        // Errors here come back in this back end's own body of status, reason and fieldErrors,
        // unlike the Stripe API, which wraps every error in an "error" object with a type and a
        // message.
        if (!b.intentSecret.equals(r.q("client_secret"))) throw err(400, "The client secret does not match the payment intent");
        // In this stub, confirming an intent whose basket already has an order just answers
        // "succeeded" again; the Stripe API refuses to confirm a PaymentIntent that has already
        // succeeded and answers with an error.
        if (b.orderId != null) return m("id", b.intent, "object", "payment_intent", "status", "succeeded");
        Tx t = new Tx();
        t.id = UUID.randomUUID().toString();
        t.basketId = b.id;
        String saved = r.q("payment_method"), card = "payment_method_data[card][";
        if (saved != null) {
            Accounts.User u = be.accounts.users.get(String.valueOf(b.userId));
            Accounts.Card c = u == null ? null : u.cards.stream().filter(x -> ("pm_" + x.id).equals(saved)).findFirst().orElse(null);
            if (c == null) throw err(404, "No such PaymentMethod: " + saved);
            t.outcome = Accounts.expired(c.expiryDate) ? "DECLINED" : outcome(t.number = c.number);
        } else if (!blank(r.q(card + "token]"))) {
            // Any non-blank Google Pay token is authorised here, and no outcome from the cards
            // table is looked up; through Stripe, the card behind the token is charged and can be
            // declined or need authentication.
            t.outcome = "AUTHORISED";
        } else if (r.q(card + "number]") != null) {
            t.number = r.q(card + "number]").replaceAll("[\\s-]", "");
            int month = Integer.parseInt(Objects.requireNonNullElse(r.q(card + "exp_month]"), "0"));
            int year = Integer.parseInt(Objects.requireNonNullElse(r.q(card + "exp_year]"), "0")) % 100 + 2000;
            boolean valid = luhn(t.number) && month >= 1 && month <= 12 && !YearMonth.of(year, month).isBefore(YearMonth.now())
                    && String.valueOf(r.q(card + "cvc]")).matches("\\d{3,4}");
            t.outcome = valid ? outcome(t.number) : "INVALID";
            t.holder = r.q("payment_method_data[billing_details][name]");
            t.expiry = String.format("%02d/%02d", month, year % 100);
            t.store = r.q("setup_future_usage") != null;
        } else {
            throw err(400, "A payment method is required");
        }
        // A failed payment is answered here with HTTP 200 and the intent's status, unlike the
        // Stripe API, which answers a card error with HTTP 402 and an error object. A card that
        // needs 3-D Secure ends here in requires_payment_method, where Stripe leaves the intent in
        // requires_action with a next_action to follow. All invalid card details also share one
        // message here, whereas Stripe says which detail was wrong.
        if (!"AUTHORISED".equals(t.outcome)) {
            String reason = "INVALID".equals(t.outcome) ? "Your card's details are not valid."
                    : "VERIFICATION_REQUIRED_3DS".equals(t.outcome) ? "This card needs 3-D Secure authentication, which this payment cannot do."
                    : "Your card was declined.";
            return m("id", b.intent, "object", "payment_intent", "status", "requires_payment_method",
                    "last_payment_error", m("type", "card_error", "message", reason));
        }
        Order o = placeOrder(b, t);
        authorised(t, b);
        txs.put(t.id, t);
        log("payment intent " + b.intent + " paid for order " + o.id);
        return m("id", b.intent, "object", "payment_intent", "status", "succeeded");
    }

    private Map<String, Object> orderJson(Order o) {
        if ("Placed".equals(o.status) && (o.reads >= 2 || System.currentTimeMillis() - o.placed >= acceptAfterMs)) {
            o.status = "Accepted";
            o.json.put("orderETA", !"ASAP".equals(o.slot) ? o.slot
                    : LocalTime.now().plusMinutes((long) dbl(o.vendor, "deliveryTimeMinutes")).withSecond(0).withNano(0).toString());
        }
        o.json.put("status", o.status);
        return o.json;
    }

    /** The user's orders, newest first. */
    private Stream<Order> userOrders(String user) {
        return orders.values().stream().filter(o -> user.equals(o.userId)).sorted(Comparator.comparingLong((Order o) -> o.id).reversed());
    }
}
