/*
 * Gson target that wraps the registeredCardDetails JSON array as a list of
 * RegisteredCardDetailsItem. The list is null, not empty, when the key is absent.
 */
package hu.garvolio.mobiljegy.network.model.vpos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RegisteredCardsList {
    @SerializedName("registeredCardDetails")
    public List<RegisteredCardDetailsItem> registeredCardDetails;

    public List<RegisteredCardDetailsItem> getRegisteredCardDetails() {
        return registeredCardDetails;
    }

    public void setRegisteredCardDetails(List<RegisteredCardDetailsItem> registeredCardDetails) {
        this.registeredCardDetails = registeredCardDetails;
    }
}
