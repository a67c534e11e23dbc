/*
 * Request body holding a single TargetIdList under the "targetIdList" key; Gson writes the field
 * under that name when it serializes this object.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement;

import com.google.gson.annotations.SerializedName;

public class Request {

    @SerializedName("targetIdList")
    public TargetIdList targetIdList;

    public TargetIdList getTargetIdList() {
        return targetIdList;
    }

    public void setTargetIdList(TargetIdList targetIdList) {
        this.targetIdList = targetIdList;
    }

    /**
     * String concatenation embeds targetIdList, so a null value prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "Request{" +
                        "targetIdList = '" + targetIdList + '\'' +
                        "}";
    }

}
