/*
 * Top-level response holding a FacadeElementList under the "facadeElementList" key. Reach the
 * items through getFacadeElementList().getFacadeElement(), checking each step for null, since an
 * absent key leaves it null.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("facadeElementList")
    public FacadeElementList facadeElementList;

    public FacadeElementList getFacadeElementList() {
        return facadeElementList;
    }

    public void setFacadeElementList(FacadeElementList facadeElementList) {
        this.facadeElementList = facadeElementList;
    }

    /**
     * Nests FacadeElementList.toString, so one call prints every item.
     */
    @Override
    public String toString() {
        return
                "Response{" +
                        "facadeElementList = '" + facadeElementList + '\'' +
                        "}";
    }

}
