/*
 * Models one facade element from JSON, linking a facade id and type to a target id and type, with
 * a url and view settings. Gson reads the "uiViewData" key as raw text into uiViewDataString. A
 * parsed UiViewData sits beside it in uiViewDataObject, which is filled through setUiViewData.
 * Whoever parses the string must also call that setter.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement;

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

    /* uiViewData as an object; not mapped from JSON directly */
    public UiViewData uiViewDataObject;

    /* uiViewData in String format */
    @SerializedName("uiViewData")
    public String uiViewDataString;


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

    /**
     * Returns the object stored through setUiViewData, not the text read from the "uiViewData"
     * key: the getter's name matches that JSON key, but its value does not come from it.
     */
    public UiViewData getUiViewData() {
        return uiViewDataObject;
    }

    /**
     * Raw text of the "uiViewData" key, returned unparsed.
     */
    public String getUiViewDataString() { return uiViewDataString; }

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

    /**
     * Only stores the object and leaves uiViewDataString as it was, so the two copies can
     * disagree.
     */
    public void setUiViewData(UiViewData uiViewData) { this.uiViewDataObject = uiViewData; }

    public void setUiViewDataString(String uiViewDataString) { this.uiViewDataString = uiViewDataString; }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Quotes the string fields, including the raw uiViewDataString. The parsed uiViewData is
     * printed through UiViewData.toString, which shows only its two flags.
     */
    @Override
    public String toString(){
        return
                "FacadeElementItem{" +
                        "targetElementType='" + targetElementType + '\'' +
                        ", facadeElementId='" + facadeElementId + '\'' +
                        ", targetElementId='" + targetElementId + '\'' +
                        ", facadeElementType='" + facadeElementType + '\'' +
                        ", url='" + url + '\'' +
                        ", uiViewDataString='" + uiViewDataString + '\'' +
                        ", uiViewData=" + uiViewDataObject +
                        '}';
    }
}
