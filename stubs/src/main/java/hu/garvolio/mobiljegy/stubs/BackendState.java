/*
 * STAND-IN for the app's back end (not part of the app): the in-memory state of BackendServer,
 * seeded from stubs/data.json, and the rules behind each call (accounts and balances, purchases,
 * validity, tokens, validation, history, receipts, green wallet, registration and passwords).
 * A refused call throws Refusal, which the server answers with {"reasonCode", "message"}.
 */
package hu.garvolio.mobiljegy.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class BackendState {

    /** A call the back end refuses: HTTP status, reason code and message. */
    public static final class Refusal extends RuntimeException {
        final int status;
        final String reasonCode;

        Refusal(int status, String reasonCode, String message) {
            super(message);
            this.status = status;
            this.reasonCode = reasonCode;
        }

        JsonObject toJson() {
            return obj("reasonCode", reasonCode, "message", getMessage());
        }
    }

    static final class Customer {
        String password;
        JsonObject customer;
        JsonObject user;
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        final List<JsonObject> accounts = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        String pin;
        boolean pinVerified;
        String activationCode;

        String id() {
            return str(customer, "customerNumber");
        }

        String userName() {
            return str(user, "userName");
        }
    }

    static final class Cart {
        String id;
        String customerId;
        String accountId;
        String paymentMethod;
        int amount;
        long date;
        final List<String> purchaseIds = new ArrayList<>();
    }

    private static final ZoneId ZONE = ZoneId.of("Europe/Budapest");
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, JsonObject> purchases = new LinkedHashMap<>();
    private final Map<String, Cart> carts = new LinkedHashMap<>();
    private final Map<String, Integer> depositCodes = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Set<String> usedDepositCodes = new HashSet<>();
    private final Map<String, List<JsonObject>> greenWalletHistory = new LinkedHashMap<>();
    private final CardPaymentStandIn cardPayments = new CardPaymentStandIn(this);
    private int sequence = 1000;
    private static volatile Map<String, String> lastMail = Map.of();

    private BackendState(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            Customer customer = new Customer();
            customer.password = str(c, "password");
            customer.customer = c.getAsJsonObject("customer");
            customer.user = c.getAsJsonObject("user");
            for (JsonElement a : c.getAsJsonArray("addresses")) customer.addresses.put(str(a.getAsJsonObject(), "id"), a.getAsJsonObject());
            for (JsonElement a : c.getAsJsonArray("accounts")) customer.accounts.add(a.getAsJsonObject());
            for (JsonElement a : c.getAsJsonArray("cards")) customer.cards.add(a.getAsJsonObject());
            customers.put(customer.id(), customer);
        }
        for (JsonElement e : data.getAsJsonArray("depositCodes")) {
            depositCodes.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject().get("amount").getAsInt());
        }
        // The green wallets' earlier recharges and expiries, oldest first, per account number.
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("greenWalletHistory").entrySet()) {
            for (JsonElement item : e.getValue().getAsJsonArray()) history(e.getKey()).add(item.getAsJsonObject());
        }
    }

    static BackendState load(Path dataFile) throws IOException {
        return new BackendState(JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public CardPaymentStandIn cardPayments() {
        return cardPayments;
    }

    // ---- what a test may read: the PIN and activation code the back end would e-mail ----

    public synchronized String issuedPin(String userName) {
        return customerByUserName(userName).pin;
    }

    public synchronized String activationCode(String userName) {
        return customerByUserName(userName).activationCode;
    }

    // ---- what a test may change: the lowest app version the back end still serves ----

    public synchronized void setAndroidMinVersion(String version) {
        data.getAsJsonObject("version").addProperty("androidMinVersion", version);
    }

    /** The last e-mail a back end sent: "to", and "pin" or "link" (the activation link, a GET on its server). */
    public static Map<String, String> lastMail() {
        return lastMail;
    }

    /** Sends an e-mail: here it is printed and kept as the last one. */
    private void mail(Customer customer, String key, String value) {
        lastMail = Map.of("to", String.valueOf(str(customer.customer, "email")), key, value);
        System.out.println("(e-mail to " + lastMail.get("to") + ": " + key + " " + value + ")");
    }

    /** Refuses a call on the customer's data unless the session signed in as that customer. */
    synchronized void checkSession(String session, String customerId) {
        if (session == null || customerId == null || !customerId.equals(sessions.get(session))) {
            throw new Refusal(401, "SESSION_EXPIRED", "Sign in again");
        }
    }

    // ---- cities, products, facade elements, transport lines ----

    synchronized JsonElement cities(JsonObject body) {
        JsonObject request = body.getAsJsonObject("request");
        List<String> fixTypes = strings(at(request, "queryParams", "fixTypeList", "fixType"));
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            boolean offered = products(p -> str(p, "cityId").equals(str(city, "cityId"))
                    && (fixTypes.isEmpty() || fixTypes.contains(str(p.getAsJsonObject("validityInfo"), "fixType")))).size() > 0;
            if (!offered) continue;
            JsonArray owners = new JsonArray();
            for (JsonElement ownerId : city.getAsJsonArray("owners")) owners.add(owner(ownerId.getAsString()));
            cities.add(obj("cityId", str(city, "cityId"), "cityName", str(city, "cityName"), "productOwners", obj("productOwner", owners)));
        }
        JsonElement orders = request == null ? null : request.get("queryOrders");
        if (orders != null && orders.isJsonArray() && orders.getAsJsonArray().size() > 0) {
            JsonObject order = orders.getAsJsonArray().get(0).getAsJsonObject();
            String key = "CITY_ID".equalsIgnoreCase(str(order, "orderBy")) ? "cityId" : "cityName";
            Comparator<JsonObject> byKey = Comparator.comparing(c -> str(c, key));
            cities.sort("DESC".equalsIgnoreCase(str(order, "direction")) ? byKey.reversed() : byKey);
        }
        return obj("response", obj("productInfoList", obj("productCity", array(cities))));
    }

    synchronized JsonElement productInfo(JsonObject body) {
        JsonObject details = body.has("details") ? body.getAsJsonObject("details") : new JsonObject();
        List<String> fixTypes = strings(at(details, "fixTypeList", "fixType"));
        List<JsonObject> found = products(p -> matches(details, "cityId", p) && matches(details, "ownerId", p) && matches(details, "productId", p)
                && !bool(p.getAsJsonObject("validityInfo"), "distanceBased")
                && (fixTypes.isEmpty() || fixTypes.contains(str(p.getAsJsonObject("validityInfo"), "fixType"))));
        return productList(found);
    }

    synchronized JsonElement distanceInfo(JsonObject body) {
        JsonObject details = body.getAsJsonObject("details");
        JsonObject distance = distance(details);
        String provider = str(line(str(details, "transportLineId")), "providerId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products(p -> bool(p.getAsJsonObject("validityInfo"), "distanceBased") && str(p, "ownerId").equals(provider))) {
            p.addProperty("costInfo", distanceCost(p, distance));
            p.add("transportDistanceDetails", strip(distance));
            found.add(p);
        }
        return productList(found);
    }

    synchronized JsonElement validityPeriods(JsonObject body) {
        JsonObject product = product(str(body, "productId"));
        JsonObject validity = product.getAsJsonObject("validityInfo");
        long now = System.currentTimeMillis();
        JsonArray periods = new JsonArray();
        ZonedDateTime monthStart = ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1);
        long end = 0;
        for (int i = 0; i < 2; i++) {
            long start = monthStart.plusMonths(i).toInstant().toEpochMilli();
            end = validityEnd(validity, start);
            long marketableStart = start - validity.get("presaleDays").getAsInt() * DAY;
            periods.add(obj("validityStart", start, "validityEnd", end, "marketable", now >= marketableStart && now <= end,
                    "marketableStart", marketableStart, "marketableEnd", end));
        }
        return obj("productPeriods", obj("endOfPeriod", end, "periods", obj("productPeriod", periods)));
    }

    synchronized JsonElement facadeElements(JsonObject body, String baseUrl) {
        List<String> targets = strings(at(body, "request", "targetIdList", "targetId"));
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("facadeElements")) {
            JsonObject element = e.getAsJsonObject().deepCopy();
            if (!targets.contains(str(element, "targetElementId"))) continue;
            JsonElement uiViewData = element.remove("uiViewData");
            if (uiViewData != null) {
                element.addProperty("uiViewData", Base64.getEncoder().encodeToString(uiViewData.toString().getBytes(StandardCharsets.UTF_8)));
            }
            element.addProperty("url", baseUrl + "images/" + str(element, "facadeElementId") + ".png");
            found.add(element);
        }
        return obj("response", obj("facadeElementList", obj("facadeElement", found)));
    }

    synchronized JsonElement transportLines(JsonObject body) {
        JsonObject query = body.getAsJsonObject("query");
        String status = str(path(query, "queryParams"), "status");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("transportLines")) {
            JsonObject line = e.getAsJsonObject();
            if (status != null && !status.equalsIgnoreCase(str(line, "status"))) continue;
            JsonArray stations = line.getAsJsonArray("stations");
            lines.add(obj("transportLineId", str(line, "transportLineId"), "providerId", str(line, "providerId"), "name", str(line, "name"),
                    "status", str(line, "status"),
                    "firstStationName", stations.size() == 0 ? null : str(stations.get(0).getAsJsonObject(), "name"),
                    "lastStationName", stations.size() == 0 ? null : str(stations.get(stations.size() - 1).getAsJsonObject(), "name")));
        }
        JsonObject paging = path(query, "paginationParams");
        int page = intOr(paging, "page", 1);
        int rows = intOr(paging, "rows", 20);
        return obj("response", obj("paginationParams", pagination(page, rows, lines.size()),
                "table", obj("transportLineList", array(page(lines, page, rows)))));
    }

    synchronized JsonElement lineStations(String lineId) {
        JsonArray stations = new JsonArray();
        int sequence = 1;
        for (JsonElement e : line(lineId).getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject();
            stations.add(obj("transportStationId", str(station, "transportStationId"), "name", str(station, "name"),
                    "description", str(station, "name"), "status", "ACTIVE", "stationSequence", sequence++,
                    "extraTicketNeeded", bool(station, "extraTicketNeeded")));
        }
        return obj("transportLineStationList", obj("transportLineStationList", stations));
    }

    // ---- purchases, tokens, validation ----

    synchronized JsonElement purchase(String customerId, String accountId, JsonObject body, String session) {
        Customer customer = customer(customerId);
        JsonObject account = account(customer, accountId);
        long now = System.currentTimeMillis();
        String method = str(body, "paymentMethod");
        JsonArray items = body.getAsJsonArray("products");
        if (items == null || items.size() == 0) throw new Refusal(400, "INVALID_REQUEST", "No product to buy");
        List<JsonObject> bought = new ArrayList<>();
        int total = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = product(str(item, "productId"));
            JsonObject validity = product.getAsJsonObject("validityInfo");
            if ("GRWT".equals(str(account, "accountPayoffType")) && !bool(product, "greenWltProduct")) {
                throw new Refusal(409, "NOT_GREEN_WALLET_PRODUCT", product.get("productName").getAsString() + " cannot be paid from the green wallet");
            }
            for (JsonElement required : array(path(product, "requiredIdentifiers"), "identifier")) {
                String id = str(required.getAsJsonObject(), "identifierId");
                boolean given = false;
                for (JsonElement value : array(path(item, "requiredIdentifiers"), "identifier")) {
                    String text = str(value.getAsJsonObject(), "identifierValue");
                    given |= id.equals(str(value.getAsJsonObject(), "identifierId")) && text != null && !text.trim().isEmpty();
                    // The app sends an identifier's id and value; the purchase names it as the product does.
                    if (id.equals(str(value.getAsJsonObject(), "identifierId"))) value.getAsJsonObject().add("identifierName", required.getAsJsonObject().get("identifierName"));
                }
                if (!given) throw new Refusal(400, "MISSING_IDENTIFIER", "The product needs " + str(required.getAsJsonObject(), "identifierName"));
            }
            if (bool(validity, "distanceBased")) {
                JsonObject distance = distance(item.getAsJsonObject("transportDistanceDetails"));
                product.addProperty("costInfo", distanceCost(product, distance));
                product.add("transportDistanceDetails", strip(distance));
            }
            Long start = null;
            String startType = str(validity, "validityStartType");
            if ("BY_USER".equalsIgnoreCase(startType)) {
                start = item.has("validityStart") && !item.get("validityStart").isJsonNull() ? Long.valueOf(str(item, "validityStart")) : now;
                // A pass sold by periods (hasEvalField) starts at its period's start, which may have passed (this month's).
                boolean periodRuns = bool(validity, "hasEvalField") && validityEnd(validity, start) >= now;
                if (start < now - 60_000L && !periodRuns) throw new Refusal(400, "INVALID_VALIDITY_START", "The validity cannot start in the past");
                if (start > now + validity.get("presaleDays").getAsInt() * DAY + 60_000L) {
                    throw new Refusal(400, "NOT_MARKETABLE", "The validity starts too late to be sold now");
                }
            } else if ("SYSDATE".equalsIgnoreCase(startType)) {
                start = now;
            }
            JsonObject purchase = product.deepCopy();
            purchase.addProperty("purchaseId", "P" + (++sequence));
            purchase.addProperty("purchaseDate", now);
            purchase.addProperty("validityStart", start);
            purchase.addProperty("validityEnd", start == null ? null : validityEnd(validity, start));
            purchase.addProperty("tokenId", token());
            purchase.addProperty("deviceName", str(body, "deviceName"));
            purchase.addProperty("_session", session);
            purchase.addProperty("remainingDeviceChange", 3);
            purchase.addProperty("storno", false);
            purchase.addProperty("correctedCost", product.get("costInfo").getAsInt());
            if (item.has("requiredIdentifiers")) purchase.add("requiredIdentifiers", item.get("requiredIdentifiers"));
            purchase.addProperty("_customerId", customerId);
            purchase.addProperty("_accountId", accountId);
            bought.add(purchase);
            total += product.get("costInfo").getAsInt();
        }
        boolean fromAccount = !"CARD".equalsIgnoreCase(method);
        if (fromAccount) {
            JsonObject balance = account.getAsJsonObject("balance");
            int current = balance.get("currentBalance").getAsInt();
            if (current < total) {
                throw new Refusal(409, "INSUFFICIENT_BALANCE", "The balance (" + current + ") does not cover the purchase (" + total + ")");
            }
            balance.addProperty("currentBalance", current - total);
        }
        Cart cart = new Cart();
        cart.id = "C" + (++sequence);
        cart.customerId = customerId;
        cart.accountId = accountId;
        cart.paymentMethod = fromAccount ? "ACCOUNT" : "CARD";
        cart.amount = total;
        cart.date = now;
        carts.put(cart.id, cart);
        JsonArray details = new JsonArray();
        for (JsonObject purchase : bought) {
            purchase.addProperty("_cartId", cart.id);
            purchases.put(str(purchase, "purchaseId"), purchase);
            cart.purchaseIds.add(str(purchase, "purchaseId"));
            if (fromAccount && "GRWT".equals(str(account, "accountPayoffType"))) {
                history(accountId).add(obj("purchase", obj("accountId", accountId, "costInfo", purchase.get("costInfo").getAsInt(),
                        "purchaseDate", now, "productId", str(purchase, "productId"), "customerId", customerId,
                        "fixType", str(purchase.getAsJsonObject("validityInfo"), "fixType"),
                        "transactionId", cart.id, "productName", str(purchase, "productName"))));
            }
            details.add(obj("costInfo", purchase.get("costInfo").getAsInt(), "ownerName", str(purchase, "ownerName"), "ownerId", str(purchase, "ownerId"),
                    "requiredIdentifiers", purchase.get("requiredIdentifiers"), "productId", str(purchase, "productId"),
                    "productName", str(purchase, "productName"), "businessType", str(purchase, "businessType"),
                    "validityInfo", purchase.get("validityInfo"), "tokenId", str(purchase, "tokenId"), "purchaseId", str(purchase, "purchaseId")));
        }
        return obj("productPurchaseDetails", obj("cartId", cart.id, "productPurchaseDetail", details));
    }

    synchronized JsonElement cartInfo(String cartId) {
        Cart cart = carts.get(cartId);
        if (cart == null) throw new Refusal(404, "CART_NOT_FOUND", "No cart " + cartId);
        return obj("status", cartStatus(cart));
    }

    synchronized JsonElement purchaseInfo(String purchaseId, String session) {
        return obj("productDetail", view(purchase(purchaseId), session));
    }

    synchronized JsonElement purchaseList(JsonObject body, String session) {
        JsonObject query = path(body, "queryParams");
        String customerId = str(query, "customerId");
        customer(customerId);
        List<String> fixTypes = strings(at(query, "fixTypeList", "fixType"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject purchase : purchases.values()) {
            JsonObject detail = view(purchase, session);
            long date = purchase.get("purchaseDate").getAsLong();
            String validity = str(detail, "ticketValidity");
            boolean valid = validity.equals("VALID") || validity.equals("FUTURE_VALID") || validity.equals("START_ON_VALIDATION");
            if (!customerId.equals(str(purchase, "_customerId")) || validity.equals("SUSPENDED")
                    || (query.has("startDate") && date < query.get("startDate").getAsLong())
                    || (query.has("endDate") && date > query.get("endDate").getAsLong())
                    || (query.has("valid") && query.get("valid").getAsBoolean() != valid)
                    || (query.has("ownerId") && !str(query, "ownerId").equals(str(purchase, "ownerId")))
                    || (!fixTypes.isEmpty() && !fixTypes.contains(str(purchase.getAsJsonObject("validityInfo"), "fixType")))) {
                continue;
            }
            found.add(detail);
        }
        found.sort(Comparator.comparing((JsonObject p) -> p.get("purchaseDate").getAsLong()).reversed());
        JsonObject paging = path(body, "paginationParams");
        int page = intOr(paging, "page", 1);
        int rows = intOr(paging, "rows", 0) > 0 ? intOr(paging, "rows", 0) : Math.max(found.size(), 1);
        return obj("productDetail", array(page(found, page, rows)), "queryDetails", obj("page", page, "rows", rows, "totalRows", found.size()));
    }

    synchronized JsonElement storno(String customerId, String accountId, String purchaseId) {
        JsonObject purchase = purchase(purchaseId);
        account(customer(customerId), accountId);
        if (!customerId.equals(str(purchase, "_customerId"))) throw new Refusal(404, "PURCHASE_NOT_FOUND", "No purchase " + purchaseId + " of this customer");
        String validity = str(view(purchase), "ticketValidity");
        if (!bool(purchase, "stornoAvailable") || !(validity.equals("FUTURE_VALID") || validity.equals("START_ON_VALIDATION"))) {
            throw new Refusal(409, "STORNO_NOT_AVAILABLE", "The purchase can no longer be cancelled");
        }
        purchase.addProperty("storno", true);
        purchase.addProperty("stornoDate", System.currentTimeMillis());
        Cart cart = carts.get(str(purchase, "_cartId"));
        // The money goes back to the account that paid, whichever account the call names.
        if ("ACCOUNT".equals(cart.paymentMethod)) credit(account(customer(customerId), cart.accountId), purchase.get("costInfo").getAsInt());
        return null;
    }

    synchronized JsonElement newToken(JsonObject body) {
        JsonObject purchase = purchase(str(body, "purchaseId"));
        checkToken(purchase, str(body, "tokenId"));
        long now = System.currentTimeMillis();
        if (purchase.has("_tokenTime") && now - purchase.get("_tokenTime").getAsLong() < 5_000L) {
            throw new Refusal(429, "TOO_FREQUENT_TOKEN_CHANGE", "A new token was asked for a moment ago");
        }
        purchase.addProperty("_tokenTime", now);
        purchase.addProperty("tokenId", token());
        return obj("tokenId", str(purchase, "tokenId"));
    }

    synchronized JsonElement validateTokens(JsonObject body) {
        JsonArray list = new JsonArray();
        for (String tokenId : strings(body.get("tokenId"))) {
            boolean valid = false;
            for (JsonObject purchase : purchases.values()) {
                valid |= tokenId.equals(str(purchase, "tokenId")) && !bool(purchase, "storno");
            }
            list.add(obj("tokenId", tokenId, "validity", valid));
        }
        return obj("tokenList", list);
    }

    synchronized JsonElement assignToDevice(String purchaseId, JsonObject body, String session) {
        JsonObject purchase = purchase(purchaseId);
        String device = str(body, "deviceName");
        if (purchase.get("deviceName").isJsonNull() || !str(purchase, "deviceName").equals(device)) {
            int left = purchase.get("remainingDeviceChange").getAsInt();
            if (left <= 0) throw new Refusal(409, "NO_DEVICE_CHANGE_LEFT", "The ticket cannot be moved to another device again");
            purchase.addProperty("remainingDeviceChange", left - 1);
        }
        purchase.addProperty("deviceName", device);
        purchase.addProperty("_session", session);
        purchase.addProperty("tokenId", token());
        return obj("tokenId", str(purchase, "tokenId"));
    }

    synchronized JsonElement deleteFromDevice(String purchaseId) {
        JsonObject purchase = purchase(purchaseId);
        purchase.add("deviceName", JsonNull.INSTANCE);
        purchase.add("tokenId", JsonNull.INSTANCE);
        return null;
    }

    /** The user scans the entry point's code (a station id): the ticket starts or is checked, and its secret is shown. */
    synchronized JsonElement validateByUser(JsonObject body) {
        JsonObject purchase = purchase(str(body, "purchaseId"));
        checkToken(purchase, str(body, "tokenId"));
        String code = str(body, "code");
        JsonObject line = null;
        for (JsonElement e : data.getAsJsonArray("transportLines")) {
            for (JsonElement station : e.getAsJsonObject().getAsJsonArray("stations")) {
                if (str(station.getAsJsonObject(), "transportStationId").equals(code)) line = e.getAsJsonObject();
            }
        }
        if (line == null || !str(line, "providerId").equals(str(purchase, "ownerId"))) {
            throw new Refusal(409, "ENTRY_POINT_NOT_CONNECTED_TO_GROUP", "The ticket is not valid at this entry point");
        }
        long now = System.currentTimeMillis();
        String validity = str(view(purchase), "ticketValidity");
        if (validity.equals("START_ON_VALIDATION")) {
            purchase.addProperty("validityStart", now);
            purchase.addProperty("validityEnd", validityEnd(purchase.getAsJsonObject("validityInfo"), now));
            purchase.addProperty("_entryLine", str(line, "transportLineId"));
        } else if (!validity.equals("VALID")) {
            throw new Refusal(409, "TICKET_NOT_VALID", "The ticket is " + validity);
        } else if (purchase.has("_entryLine") && !str(purchase, "_entryLine").equals(str(line, "transportLineId"))) {
            throw new Refusal(409, "DIFFERENT_ENTRYPOINT_USAGE", "The ticket was validated on another line");
        }
        purchase.addProperty("ticketUsageIndex", String.valueOf(Integer.parseInt(str(view(purchase), "ticketUsageIndex")) + 1));
        purchase.addProperty("tokenId", token());
        String secret = sha256(str(purchase, "purchaseId") + "|" + code + "|" + now).substring(0, 12);
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"80\"><rect width=\"200\" height=\"80\" fill=\"#1b5e20\"/>"
                + "<text x=\"10\" y=\"45\" fill=\"#ffffff\" font-size=\"18\">" + secret + "</text></svg>";
        JsonObject current = obj("image", Base64.getEncoder().encodeToString(svg.getBytes(StandardCharsets.UTF_8)), "animationType", "PULSE");
        return obj("validationDetail", obj("secret", obj("current", current), "newTokenId", str(purchase, "tokenId"), "productDetail", view(purchase)),
                "validationTime", now);
    }

    // ---- customers ----

    synchronized JsonElement login(JsonObject body, String session) {
        Customer customer = customers.values().stream().filter(c -> c.userName().equalsIgnoreCase(str(body, "userName"))).findFirst().orElse(null);
        if (customer == null || !customer.password.equals(str(body, "password"))) {
            throw new Refusal(401, "INVALID_USERNAME_OR_PASSWORD", "Wrong user name or password");
        }
        if (!bool(customer.customer, "validated")) throw new Refusal(403, "CUSTOMER_NOT_ACTIVATED", "The registration is not activated yet");
        if (session != null) sessions.put(session, customer.id());
        return customer.customer;
    }

    JsonElement serverTime() {
        return new JsonPrimitive(System.currentTimeMillis());
    }

    JsonElement version() {
        return data.get("version");
    }

    synchronized JsonElement register(JsonObject body, String baseUrl) {
        String userName = str(body, "userName");
        if (userName == null || userName.trim().isEmpty()) throw new Refusal(400, "INVALID_REQUEST", "The user name is missing");
        if (!isFree(userName)) throw new Refusal(409, "USERNAME_TAKEN", "The user name is taken");
        Customer customer = newCustomer(body, false);
        customer.customer.addProperty("phoneNumber", str(body, "phoneNumber"));
        customer.activationCode = token();
        mail(customer, "link", baseUrl + "CustomerService/customer/activation/" + customer.activationCode);
        setBillingData(customer, body);
        JsonObject answer = body.deepCopy();
        answer.remove("password");
        answer.addProperty("customerNumber", Integer.parseInt(customer.id()));
        return answer;
    }

    /**
     * Quick registration, step one: a signed-up user at once (no activation), without billing
     * data. A user who signed up so before and gives the same password gets the same customer.
     */
    synchronized JsonElement quickRegistration(JsonObject body) {
        String userName = str(body, "userName");
        Customer customer = customers.values().stream().filter(c -> c.userName().equalsIgnoreCase(String.valueOf(userName))).findFirst().orElse(null);
        if (customer != null && !customer.password.equals(str(body, "password"))) throw new Refusal(409, "USERNAME_TAKEN", "The user name is taken");
        if (customer == null) {
            if (userName == null || userName.trim().isEmpty()) throw new Refusal(400, "INVALID_REQUEST", "The user name is missing");
            customer = newCustomer(body, true);
            customer.customer.addProperty("phoneNumber", str(body, "phone"));
        }
        return obj("customerNumber", customer.id(), "userName", customer.userName(), "email", str(customer.customer, "email"),
                "phoneNumber", str(customer.customer, "phoneNumber"), "language", str(customer.customer, "language"));
    }

    /** Quick registration, step two: the billing data; the answer is a token (JWT) that signs the session in. */
    synchronized JsonElement finishQuickRegistration(JsonObject body, String session) {
        Customer customer = customer(str(body, "customerNumber"));
        if (!customer.userName().equalsIgnoreCase(String.valueOf(str(body, "userName"))) || !customer.password.equals(str(body, "password"))) {
            throw new Refusal(401, "INVALID_USERNAME_OR_PASSWORD", "Wrong user name or password");
        }
        for (String key : new String[]{"customerName", "customerNamePrefix", "email", "phoneNumber", "language"}) {
            if (str(body, key) != null) customer.customer.addProperty(key, str(body, key));
        }
        customer.customer.addProperty("corporation", bool(body, "corporation"));
        setBillingData(customer, body);
        if (session != null) sessions.put(session, customer.id());
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = obj("customerId", customer.id(), "customerUserId", customer.userName(), "name", str(customer.customer, "customerName"),
                "email", str(customer.customer, "email"), "addressId", str(customer.customer, "defaultPostAddress"), "iat", System.currentTimeMillis() / 1000);
        return new JsonPrimitive(base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".");
    }

    private Customer newCustomer(JsonObject body, boolean validated) {
        checkPassword(str(body, "password"));
        Customer customer = new Customer();
        customer.password = str(body, "password");
        String number = String.valueOf(100001 + customers.size());
        customer.customer = obj("customerNumber", number, "customerName", str(body, "customerName"), "email", str(body, "email"),
                "language", str(body, "language"), "corporation", bool(body, "corporation"),
                "validated", validated, "statement", body.get("statement"), "createDate", System.currentTimeMillis());
        customer.user = obj("userName", str(body, "userName"));
        customer.accounts.add(obj("accountNumber", number + "0001", "accountCode", "MAIN", "accountPayoffType", "PREPAID",
                "balance", obj("currency", "HUF", "currentBalance", 0)));
        customer.accounts.add(obj("accountNumber", number + "0002", "accountCode", "GREEN", "accountPayoffType", "GRWT",
                "balance", obj("currency", "HUF", "currentBalance", 0)));
        customers.put(number, customer);
        return customer;
    }

    private static void setBillingData(Customer customer, JsonObject body) {
        for (String kind : new String[]{"Post", "Billing"}) {
            JsonObject address = path(body, "default" + kind + "Address");
            if (address == null) continue;
            address = address.deepCopy();
            address.addProperty("type", kind.toUpperCase());
            customer.addresses.put(str(address, "id"), address);
            customer.customer.addProperty("default" + kind + "Address", str(address, "id"));
        }
    }

    synchronized JsonElement activate(String code) {
        for (Customer customer : customers.values()) {
            if (code.equals(customer.activationCode)) {
                customer.customer.addProperty("validated", true);
                customer.activationCode = null;
                return null;
            }
        }
        throw new Refusal(404, "INVALID_ACTIVATION_CODE", "No registration waits for this code");
    }

    synchronized JsonElement resendActivation(String userName, String baseUrl) {
        Customer customer = customerByUserName(userName);
        if (bool(customer.customer, "validated")) throw new Refusal(409, "ALREADY_ACTIVATED", "The registration is already activated");
        customer.activationCode = token();
        mail(customer, "link", baseUrl + "CustomerService/customer/activation/" + customer.activationCode);
        return null;
    }

    synchronized JsonElement checkUserName(String userName) {
        return obj("isAvailable", isFree(userName));
    }

    /** The password reset request: the old password stays, a PIN is e-mailed. */
    synchronized JsonElement requestPin(String userName) {
        Customer customer = customerByUserName(userName);
        customer.pin = String.format("%04d", random.nextInt(10000));
        mail(customer, "pin", customer.pin);
        customer.pinVerified = false;
        return null;
    }

    synchronized JsonElement verifyPin(String userName, JsonObject body) {
        Customer customer = customerByUserName(userName);
        if (customer.pin == null || !customer.pin.equals(str(body, "pin"))) throw new Refusal(400, "INVALID_PIN", "The PIN is wrong");
        customer.pinVerified = true;
        return obj("customer", customer.customer, "user", customer.user);
    }

    /** With the PIN of a password reset, or by the session signed in as the customer (pin then is the user name). */
    synchronized JsonElement changePassword(String customerId, String pin, JsonObject body, String session) {
        Customer customer = customer(customerId);
        boolean signedIn = session != null && customerId.equals(sessions.get(session));
        if (!signedIn && (!customer.pinVerified || !pin.equals(customer.pin))) throw new Refusal(400, "INVALID_PIN", "The PIN is wrong or not verified");
        checkPassword(str(body, "password"));
        customer.password = str(body, "password");
        customer.pin = null;
        customer.pinVerified = false;
        return null;
    }

    synchronized JsonElement customerData(String customerId) {
        return customer(customerId).customer;
    }

    synchronized JsonElement updateCustomer(String customerId, JsonObject body) {
        JsonObject customer = customer(customerId).customer;
        for (String key : new String[]{"customerNamePrefix", "customerName", "email", "phoneNumber", "language", "defaultContact", "statement"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) customer.add(key, body.get(key));
        }
        return customer;
    }

    synchronized JsonElement customerUser(String customerId, String userName) {
        Customer customer = customer(customerId);
        if (!customer.userName().equals(userName)) throw new Refusal(404, "USER_NOT_FOUND", "No user [" + userName + "]");
        return customer.user;
    }

    synchronized JsonElement updateCustomerUser(String customerId, String userName, JsonObject body) {
        Customer customer = customer(customerId);
        customerUser(customerId, userName);
        String newName = str(body, "userName");
        if (newName != null && !newName.equals(userName)) {
            if (!isFree(newName)) throw new Refusal(409, "USERNAME_TAKEN", "The user name is taken");
            customer.user.addProperty("userName", newName);
        }
        return customer.user;
    }

    synchronized JsonElement address(String customerId, String addressId) {
        JsonObject address = customer(customerId).addresses.get(addressId);
        if (address == null) throw new Refusal(404, "ADDRESS_NOT_FOUND", "No address " + addressId);
        return address;
    }

    synchronized JsonElement updateAddress(String customerId, String addressId, JsonObject body) {
        Customer customer = customer(customerId);
        JsonObject address = body.deepCopy();
        address.addProperty("id", addressId);
        JsonObject old = customer.addresses.get(addressId);
        if (old != null && !address.has("type")) address.add("type", old.get("type"));
        customer.addresses.put(addressId, address);
        return address;
    }

    synchronized JsonElement updateStatement(String customerId, JsonObject body) {
        JsonObject customer = customer(customerId).customer;
        customer.add("statement", body.get("statement"));
        return customer;
    }

    // ---- accounts, cards, green wallet ----

    synchronized JsonElement accounts(String customerId) {
        return obj("account", array(customer(customerId).accounts));
    }

    synchronized JsonElement account(String customerId, String accountId) {
        return account(customer(customerId), accountId);
    }

    synchronized JsonElement updateAccount(String customerId, String accountId, JsonObject body) {
        JsonObject account = account(customer(customerId), accountId);
        for (String key : new String[]{"contact", "notificationEmail", "notificationPhone", "invoiceSendingMode", "balanceLowLevelWarning",
                "balanceReportType", "balanceReportFrequency", "sendPromoAndPublicInfo"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) account.add(key, body.get(key));
        }
        return account;
    }

    synchronized JsonElement registeredCards(String customerId) {
        return obj("registeredCardDetails", array(customer(customerId).cards));
    }

    synchronized JsonElement deleteCard(String customerId, String registrationId) {
        if (!customer(customerId).cards.removeIf(card -> registrationId.equals(str(card, "registrationId")))) {
            throw new Refusal(404, "CARD_NOT_FOUND", "No card " + registrationId);
        }
        return null;
    }

    synchronized JsonElement rechargeByDeposit(JsonObject body) {
        String accountId = str(body, "accountId");
        Customer customer = customerOfAccount(accountId);
        JsonObject account = account(customer, accountId);
        if (!"GRWT".equals(str(account, "accountPayoffType"))) throw new Refusal(409, "NOT_GREEN_WALLET_ACCOUNT", "Not a green-wallet account");
        String code = str(body, "qrCode");
        Integer amount = depositCodes.get(code);
        if (amount == null) throw new Refusal(404, "INVALID_DEPOSIT_CODE", "Unknown deposit code");
        if (!usedDepositCodes.add(code)) throw new Refusal(409, "DEPOSIT_CODE_USED", "The deposit code was already used");
        int after = credit(account, amount);
        history(accountId).add(obj("recharge", obj("accountId", accountId, "amount", amount, "balanceAfterRecharge", after,
                "customerId", customer.id(), "rechargeType", "TOPUP_GREEN_WLT", "transactionId", code, "timestamp", System.currentTimeMillis())));
        return obj("deposit", (double) amount);
    }

    synchronized JsonElement greenWalletHistory(JsonObject body) {
        JsonObject query = path(body, "queryParams");
        if (query == null) throw new Refusal(400, "INVALID_REQUEST", "The account is missing");
        long from = query.has("from") ? query.get("from").getAsLong() : 0;
        long to = query.has("to") ? query.get("to").getAsLong() : Long.MAX_VALUE;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : history(str(query, "accountId"))) {
            JsonObject inner = item.has("recharge") ? item.getAsJsonObject("recharge") : item.getAsJsonObject("purchase");
            long time = inner.get(item.has("recharge") ? "timestamp" : "purchaseDate").getAsLong();
            if (time >= from && time <= to) items.add(0, item);
        }
        JsonObject paging = path(body, "paginationParams");
        int page = intOr(paging, "page", 1);
        int rows = intOr(paging, "rows", 20);
        return obj("paginationParams", pagination(page, rows, items.size()), "list", obj("historyItems", array(page(items, page, rows))));
    }

    // ---- documents and receipts ----

    synchronized JsonElement document(JsonObject body) {
        JsonObject template = body.getAsJsonObject("template").deepCopy();
        JsonObject texts = path(data, "documents", str(template, "templateKey"));
        if (texts == null) throw new Refusal(404, "DOCUMENT_NOT_FOUND", "No document " + str(template, "templateKey"));
        String language = texts.has(String.valueOf(str(template, "language"))) ? str(template, "language") : "HU";
        template.addProperty("data", Base64.getEncoder().encodeToString(str(texts, language).getBytes(StandardCharsets.UTF_8)));
        JsonObject answer = body.deepCopy();
        answer.add("template", template);
        answer.addProperty("funcCode", "OK");
        return answer;
    }

    synchronized JsonElement invoices(String customerId) {
        customer(customerId);
        List<JsonObject> receipts = new ArrayList<>();
        for (Cart cart : carts.values()) {
            if (cart.customerId.equals(customerId) && "S".equals(cartStatus(cart))) receipts.add(0, receipt(cart));
        }
        return obj("queryDetails", obj("page", 1, "rows", receipts.size(), "totalRows", receipts.size()), "result", obj("invoiceHeader", array(receipts)));
    }

    synchronized JsonElement invoiceDocument(String customerId, String invoiceId) {
        Cart cart = carts.get(invoiceId.replaceFirst("^INV-", ""));
        if (cart == null || !cart.customerId.equals(customerId) || !"S".equals(cartStatus(cart))) {
            throw new Refusal(404, "INVOICE_NOT_FOUND", "No receipt " + invoiceId);
        }
        List<String> lines = new ArrayList<>();
        lines.add("Receipt " + invoiceId + ", customer " + customerId);
        for (String purchaseId : cart.purchaseIds) {
            JsonObject purchase = purchases.get(purchaseId);
            lines.add(purchaseId + ": " + purchase.get("costInfo").getAsInt() + " HUF");
        }
        lines.add("Total: " + cart.amount + " HUF");
        String data = Base64.getEncoder().encodeToString(pdf(lines));
        return obj("template", obj("templateKey", "RECEIPT", "type", "pdf", "fileName", invoiceId + ".pdf", "data", data));
    }

    // ---- used by the card-payment stand-in ----

    synchronized void cardPaid(String cartId, String rechargeAccountId, int rechargeAmount) {
        if (rechargeAccountId != null) credit(account(customerOfAccount(rechargeAccountId), rechargeAccountId), rechargeAmount);
    }

    // ---- rules and helpers ----

    private String cartStatus(Cart cart) {
        return "ACCOUNT".equals(cart.paymentMethod) ? "S" : cardPayments.cartStatus(cart.id);
    }

    /** The purchase as the app reads it: without internal keys, with its ticket validity now. */
    private JsonObject view(JsonObject purchase) {
        JsonObject view = strip(purchase);
        long now = System.currentTimeMillis();
        String validity;
        if (bool(purchase, "storno")) validity = "STORNO";
        else if (!"S".equals(cartStatus(carts.get(str(purchase, "_cartId"))))) validity = "SUSPENDED";
        else if (purchase.get("validityStart").isJsonNull()) validity = "START_ON_VALIDATION";
        else if (now < purchase.get("validityStart").getAsLong()) validity = "FUTURE_VALID";
        else if (now > purchase.get("validityEnd").getAsLong()) validity = "EXPIRED";
        else validity = "VALID";
        view.addProperty("ticketValidity", validity);
        // How many times the ticket has been shown at an entry point.
        if (!view.has("ticketUsageIndex")) view.addProperty("ticketUsageIndex", "0");
        return view;
    }

    /** The purchase as the device of the session sees it: its token only on the device that holds it. */
    private JsonObject view(JsonObject purchase, String session) {
        JsonObject view = view(purchase);
        if (session == null || !session.equals(str(purchase, "_session"))) view.remove("tokenId");
        return view;
    }

    private static long validityEnd(JsonObject validity, long start) {
        ZonedDateTime end = Instant.ofEpochMilli(start).atZone(ZONE);
        int value = validity.get("timeBasedValue").getAsInt();
        switch (String.valueOf(str(validity, "timeBasedData"))) {
            case "hour": end = end.plusHours(value); break;
            case "week": end = end.plusWeeks(value); break;
            case "month": end = end.plusMonths(value); break;
            case "year": end = end.plusYears(value); break;
            default: end = end.plusDays(value);
        }
        if ("END_OF_DAY".equalsIgnoreCase(str(validity, "validityEndType"))) end = end.truncatedTo(ChronoUnit.DAYS).minusNanos(1_000_000);
        return end.toInstant().toEpochMilli();
    }

    private JsonObject distance(JsonObject details) {
        if (details == null) throw new Refusal(400, "INVALID_REQUEST", "The route is missing");
        JsonObject line = line(str(details, "transportLineId"));
        JsonObject departure = null;
        JsonObject arrival = null;
        int from = -1;
        int to = -1;
        JsonArray stations = line.getAsJsonArray("stations");
        for (int i = 0; i < stations.size(); i++) {
            JsonObject station = stations.get(i).getAsJsonObject();
            if (str(station, "transportStationId").equals(str(details, "departureTransportStationId"))) { departure = station; from = i; }
            if (str(station, "transportStationId").equals(str(details, "arrivalTransportStationId"))) { arrival = station; to = i; }
        }
        if (departure == null || arrival == null || from == to) throw new Refusal(400, "INVALID_ROUTE", "No such route on line " + str(line, "name"));
        return obj("transportLineId", str(line, "transportLineId"), "transportLineName", str(line, "name"),
                "departureTransportStationId", str(departure, "transportStationId"), "departureStationName", str(departure, "name"),
                "arrivalTransportStationId", str(arrival, "transportStationId"), "arrivalStationName", str(arrival, "name"),
                "combined", details.has("combined") && !details.get("combined").isJsonNull() && details.get("combined").getAsBoolean(),
                "_stations", Math.abs(to - from));
    }

    private static int distanceCost(JsonObject product, JsonObject distance) {
        int stations = distance.get("_stations").getAsInt();
        return product.get("costInfo").getAsInt() + stations * product.get("pricePerStation").getAsInt();
    }

    private JsonObject receipt(Cart cart) {
        double net = Math.round(cart.amount / 1.27 * 100) / 100.0;
        return obj("id", "INV-" + cart.id, "invoiceNumber", "MJ-" + cart.id, "invoiceType", "RECEIPT", "invoiceDate", cart.date,
                "paymentDueDate", cart.date, "completionDate", cart.date, "value", cart.amount, "paid", true,
                "paymentMethod", cart.paymentMethod, "netValue", net, "vatValue", Math.round((cart.amount - net) * 100) / 100.0);
    }

    /** A one-page PDF showing the lines (ASCII text, Helvetica). */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private void checkToken(JsonObject purchase, String tokenId) {
        if (tokenId == null || !tokenId.equals(str(purchase, "tokenId"))) {
            throw new Refusal(409, "INVALID_TOKEN", "The ticket is used on another device");
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 8 || !password.matches(".*[0-9].*") || !password.matches(".*[A-Za-z].*")) {
            throw new Refusal(400, "INVALID_PASSWORD", "The password needs at least 8 characters with letters and digits");
        }
    }

    private boolean isFree(String userName) {
        return customers.values().stream().noneMatch(c -> c.userName().equalsIgnoreCase(userName));
    }

    private static int credit(JsonObject account, int amount) {
        JsonObject balance = account.getAsJsonObject("balance");
        int after = balance.get("currentBalance").getAsInt() + amount;
        balance.addProperty("currentBalance", after);
        return after;
    }

    private List<JsonObject> history(String accountId) {
        return greenWalletHistory.computeIfAbsent(accountId, id -> new ArrayList<>());
    }

    private Customer customer(String customerId) {
        Customer customer = customerId == null ? null : customers.get(customerId);
        if (customer == null) throw new Refusal(404, "CUSTOMER_NOT_FOUND", "No customer " + customerId);
        return customer;
    }

    private Customer customerByUserName(String userName) {
        for (Customer customer : customers.values()) if (customer.userName().equalsIgnoreCase(userName)) return customer;
        throw new Refusal(404, "CUSTOMER_NOT_FOUND", "No user [" + userName + "]");
    }

    private Customer customerOfAccount(String accountId) {
        for (Customer customer : customers.values()) {
            for (JsonObject account : customer.accounts) if (str(account, "accountNumber").equals(accountId)) return customer;
        }
        throw new Refusal(404, "ACCOUNT_NOT_FOUND", "No account " + accountId);
    }

    private static JsonObject account(Customer customer, String accountId) {
        for (JsonObject account : customer.accounts) if (str(account, "accountNumber").equals(accountId)) return account;
        throw new Refusal(404, "ACCOUNT_NOT_FOUND", "No account " + accountId);
    }

    private JsonObject purchase(String purchaseId) {
        JsonObject purchase = purchaseId == null ? null : purchases.get(purchaseId);
        if (purchase == null) throw new Refusal(404, "PURCHASE_NOT_FOUND", "No purchase " + purchaseId);
        return purchase;
    }

    private JsonObject product(String productId) {
        List<JsonObject> found = products(p -> str(p, "productId").equals(productId));
        if (found.isEmpty()) throw new Refusal(404, "PRODUCT_NOT_FOUND", "No product " + productId);
        return found.get(0);
    }

    /** Copies of the products that pass the test, with their owner's name. */
    private List<JsonObject> products(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (!test.test(product)) continue;
            product = product.deepCopy();
            product.addProperty("ownerName", str(owner(str(product, "ownerId")), "ownerName"));
            found.add(product);
        }
        return found;
    }

    private JsonObject owner(String ownerId) {
        for (JsonElement e : data.getAsJsonArray("owners")) if (str(e.getAsJsonObject(), "ownerId").equals(ownerId)) return e.getAsJsonObject();
        return obj("ownerId", ownerId, "ownerName", ownerId);
    }

    private JsonObject line(String lineId) {
        for (JsonElement e : data.getAsJsonArray("transportLines")) {
            if (str(e.getAsJsonObject(), "transportLineId").equals(lineId)) return e.getAsJsonObject();
        }
        throw new Refusal(404, "LINE_NOT_FOUND", "No transport line " + lineId);
    }

    private static JsonObject productList(List<JsonObject> products) {
        return obj("productInfoDetails", obj("productInfoDetail", array(products)));
    }

    private static JsonObject pagination(int page, int rows, int total) {
        return obj("page", page, "rows", rows, "totalRows", total, "maxPage", Math.max(1, (total + rows - 1) / rows));
    }

    private static <T> List<T> page(List<T> items, int page, int rows) {
        int from = Math.min(items.size(), Math.max(0, page - 1) * rows);
        return items.subList(from, Math.min(items.size(), from + rows));
    }

    private static boolean matches(JsonObject query, String key, JsonObject product) {
        return str(query, key) == null || str(query, key).equalsIgnoreCase(str(product, key));
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            String key = (String) keysAndValues[i];
            if (value == null) o.add(key, JsonNull.INSTANCE);
            else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
            else if (value instanceof Number) o.addProperty(key, (Number) value);
            else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
            else o.addProperty(key, value.toString());
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? fallback : o.get(key).getAsInt();
    }

    private static JsonElement at(JsonObject o, String... keys) {
        JsonElement e = o;
        for (String key : keys) {
            if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has(key)) return null;
            e = e.getAsJsonObject().get(key);
        }
        return e;
    }

    private static JsonObject path(JsonObject o, String... keys) {
        JsonElement e = at(o, keys);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A copy without the back end's own keys (those starting with "_"). */
    private static JsonObject strip(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) copy.add(e.getKey(), e.getValue());
        return copy;
    }

    private static List<String> strings(JsonElement array) {
        List<String> values = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) values.add(e.getAsString());
        return values;
    }
}
