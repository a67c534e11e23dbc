package hu.garvolio.mobiljegy.network.model.customeruser;

import app.core.as2;

public class UserRightItem {

    @as2("defaultText")
    public String defaultText;

    @as2("rightGroup")
    public String rightGroup;

    @as2("rightId")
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
