package hu.garvolio.mobiljegy.network.model.facadeelement.query.response;

import app.core.as2;

/**
 * Item type of Table in this package. Unlike the other FacadeElementItem, uiViewData here is
 * mapped directly as an Object, with no string form and no parsed UiViewData.
 */
public class FacadeElementItem {

    @as2("facadeElementId")
    public String facadeElementId;

    @as2("facadeElementType")
    public String facadeElementType;

    @as2("targetElementId")
    public String targetElementId;

    @as2("targetElementType")
    public String targetElementType;

    @as2("uiViewData")
    public Object uiViewData;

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


    @Override
    public String toString() {
        // Every value is wrapped in single quotes, null included. For example, an unset url prints
        // as url = 'null'.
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
