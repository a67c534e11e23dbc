/*
 * Holds the same element fields as the facadeelement package's FacadeElementItem. Here, though,
 * uiViewData is a single Object field that Gson fills with whatever the JSON holds, with no
 * separate string copy and no parsed UiViewData copy. Getters and setters pass values straight
 * through.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement.query.response;

import com.google.gson.annotations.SerializedName;

public class FacadeElementItem {

    @SerializedName("facadeElementId")
    public String facadeElementId;

    @SerializedName("facadeElementType")
    public String facadeElementType;

    @SerializedName("targetElementId")
    public String targetElementId;

    @SerializedName("targetElementType")
    public String targetElementType;

    /**
     * A JSON object here becomes a map and a JSON string becomes a String. To get a UiViewData the
     * caller has to convert it, because this class never does.
     */
    @SerializedName("uiViewData")
    public Object uiViewData;

    @SerializedName("url")
    public String url;

    public String getFacadeElementId() {
        return facadeElementId;
    }

    public String getFacadeElementType() {
        return facadeElementType;
    }

    public String getTargetElementId() {
        return targetElementId;
    }

    public String getTargetElementType() {
        return targetElementType;
    }

    public Object getUiViewData() {
        return uiViewData;
    }

    public String getUrl() {
        return url;
    }

    public void setFacadeElementId(String facadeElementId) {
        this.facadeElementId = facadeElementId;
    }

    public void setFacadeElementType(String facadeElementType) {
        this.facadeElementType = facadeElementType;
    }

    public void setTargetElementId(String targetElementId) {
        this.targetElementId = targetElementId;
    }

    public void setTargetElementType(String targetElementType) {
        this.targetElementType = targetElementType;
    }

    public void setUiViewData(Object uiViewData) {
        this.uiViewData = uiViewData;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Unlike the other FacadeElementItem, every value is quoted, uiViewData included, and the
     * separators carry no space, for example ",url = 'x'".
     */
    @Override
    public String toString() {
        return
                "FacadeElementItem{" +
                        "targetElementType = '" + targetElementType + '\'' +
                        ",facadeElementId = '" + facadeElementId + '\'' +
                        ",targetElementId = '" + targetElementId + '\'' +
                        ",facadeElementType = '" + facadeElementType + '\'' +
                        ",url = '" + url + '\'' +
                        ",uiViewData = '" + uiViewData + '\'' +
                        "}";
    }
}
