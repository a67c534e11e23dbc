/*
 * Wraps the "userRight" JSON array as a list of UserRightItem entries; the list stays null when
 * the key is absent.
 */
package hu.garvolio.mobiljegy.network.model.customeruser;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserRights {

    @SerializedName("userRight")
    public List<UserRightItem> userRight;

    public List<UserRightItem> getUserRight() {
        return userRight;
    }

    public void setUserRight(List<UserRightItem> userRight) {
        this.userRight = userRight;
    }
}
