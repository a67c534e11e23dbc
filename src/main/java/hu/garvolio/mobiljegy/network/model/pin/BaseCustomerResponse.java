/*
 * Gson fills this holder from a response whose "customer" and "user" keys carry the two nested
 * objects. Callers read them through the getters or the public fields, which hold the same
 * references. Either one stays null when its key is missing from the JSON.
 */
package hu.garvolio.mobiljegy.network.model.pin;

import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customeruser.CustomerUserItem;

import com.google.gson.annotations.SerializedName;

public class BaseCustomerResponse {

    @SerializedName("customer")
    public CustomerItem customer;
    @SerializedName("user")
    public CustomerUserItem user;

    /**
     * @return The customer
     */
    public CustomerItem getCustomer() {
        return customer;
    }

    /**
     * @return The user
     */
    public CustomerUserItem getUser() {
        return user;
    }

    /**
     * @param customer The customer
     */
    public void setCustomer(CustomerItem customer) {
        this.customer = customer;
    }

    /**
     * @param user The user
     */
    public void setUser(CustomerUserItem user) {
        this.user = user;
    }

    /**
     * Prints user before customer, each quoted and rendered by the nested object's own toString; a
     * missing object prints as null.
     */
    @Override
    public String toString() {
        return "BaseCustomerResponse{" +
                "user = '" + user + '\'' +
                ",customer = '" + customer + '\'' +
                '}';
    }
}
