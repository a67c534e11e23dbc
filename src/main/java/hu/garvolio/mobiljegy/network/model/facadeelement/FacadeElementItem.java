package hu.garvolio.mobiljegy.network.model.facadeelement;

import app.core.as2;

public class FacadeElementItem {

    @as2("facadeElementId")
    public String facadeElementId;

    @as2("facadeElementType")
    public String facadeElementType;

    @as2("targetElementId")
    public String targetElementId;

    @as2("targetElementType")
    public String targetElementType;

    /* uiViewData as an object; not mapped from JSON directly */
    public UiViewData uiViewDataObject;

    /* uiViewData in String format */
    @as2("uiViewData")
    public String uiViewDataString;


    @as2("url")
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
     * Returns the parsed object, not the string. It is null until setUiViewData has been called.
     */
    public UiViewData getUiViewData() {
        return uiViewDataObject;
    }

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

    public void setUiViewData(UiViewData uiViewData) { this.uiViewDataObject = uiViewData; }

    public void setUiViewDataString(String uiViewDataString) { this.uiViewDataString = uiViewDataString; }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString(){
        // Null fields print as null. The uiViewData part relies on UiViewData.toString, which
        // shows only its two flags.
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
