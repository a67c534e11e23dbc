package hu.garvolio.mobiljegy.network.model.pin;

import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customeruser.CustomerUserItem;

import app.core.as2;

/**
 * Holds a customer and its user. Both fields are public and stay null until set.
 */
public class BaseCustomerResponse {

    @as2("customer")
    public CustomerItem customer;
    @as2("user")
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

    @Override
    public String toString() {
        // Prints user before customer. A null field appears as the text null.
        return "BaseCustomerResponse{" +
                "user = '" + user + '\'' +
                ",customer = '" + customer + '\'' +
                '}';
    }
}
