package hu.garvolio.mobiljegy.network.model.vpos;

import java.util.List;

import app.core.as2;

/**
 * The list is null until set, and the getter returns this same instance, not a copy.
 */
public class RegisteredCardsList {
    @as2("registeredCardDetails")
    public List<RegisteredCardDetailsItem> registeredCardDetails;

    public List<RegisteredCardDetailsItem> getRegisteredCardDetails() {
        return registeredCardDetails;
    }

    public void setRegisteredCardDetails(List<RegisteredCardDetailsItem> registeredCardDetails) {
        this.registeredCardDetails = registeredCardDetails;
    }
}
