/*
 * Wraps a "facadeElement" JSON array as a list of this package's FacadeElementItem, whose
 * uiViewData is an untyped Object.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement.query.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Table {

    @SerializedName("facadeElement")
    public List<FacadeElementItem> facadeElement;

    public List<FacadeElementItem> getFacadeElement() {
        return facadeElement;
    }

    public void setFacadeElement(List<FacadeElementItem> facadeElement) {
        this.facadeElement = facadeElement;
    }

    /**
     * Prints the list through List.toString, quoting the whole list as one value.
     */
    @Override
    public String toString() {
        return
                "Table{" +
                        "facadeElement = '" + facadeElement + '\'' +
                        "}";
    }
}
