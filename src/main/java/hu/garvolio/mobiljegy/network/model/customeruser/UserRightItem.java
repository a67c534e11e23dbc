/*
 * Holds one access right read by Gson from JSON, using the keys named in the SerializedName
 * annotations. Each public field has a plain getter and setter, and a key missing from the input
 * leaves its field null.
 */
package hu.garvolio.mobiljegy.network.model.customeruser;

import com.google.gson.annotations.SerializedName;

public class UserRightItem {

    @SerializedName("defaultText")
    public String defaultText;

    @SerializedName("rightGroup")
    public String rightGroup;

    @SerializedName("rightId")
    public String rightId;

    public String getDefaultText() {
        return defaultText;
    }

    public String getRightGroup() {
        return rightGroup;
    }

    public String getRightId() {
        return rightId;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setRightGroup(String rightGroup) {
        this.rightGroup = rightGroup;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

}
