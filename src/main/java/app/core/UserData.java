package app.core;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;

/**
 * The signed-in user, kept by the preferences store (as JSON under "userData"): the ids the back
 * end's customer paths take, the session id and what the profile shows.
 */
public class UserData {

    public String sessionId;
    public String userId;
    public String customerId;
    public String customerUserId;
    public String addressId;
    public String username;
    public String name;
    public String email;
    public String phone;
    public String token;

    /**
     * After a login: the customer number is the customer's id in the back end's paths, the login
     * name the user's id, and the default post address the address id.
     */
    public UserData(CustomerItem customer, String username) {
        this.userId = username;
        this.username = username;
        this.customerUserId = username;
        if (customer != null) {
            this.customerId = customer.getCustomerNumber();
            this.addressId = customer.getDefaultPostAddress();
            this.name = customer.getCustomerName();
            this.email = customer.getEmail();
            this.phone = customer.getPhoneNumber();
        }
    }

    /**
     * After a quick registration the back end answers with a JWT: its claims customerId,
     * customerUserId, addressId, name and email fill the ids (JWT is the format, not a secret).
     */
    public UserData(String token, String username) {
        this.token = token;
        this.userId = username;
        this.username = username;
        this.customerUserId = username;
        JsonObject claims = claims(token);
        if (claims != null) {
            customerId = claim(claims, "customerId", customerId);
            customerUserId = claim(claims, "customerUserId", customerUserId);
            addressId = claim(claims, "addressId", addressId);
            name = claim(claims, "name", name);
            email = claim(claims, "email", email);
        }
    }

    private static JsonObject claims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JsonElement json = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String claim(JsonObject claims, String name, String fallback) {
        JsonElement value = claims.get(name);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    /** The user's id in the profile calls (the customer user id). */
    public String getId() {
        return customerUserId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getUsername() {
        return username;
    }

    /** The name the profile shows: the customer's name, else the login name. */
    public String getName() {
        return name != null ? name : username;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }
}
