/*
 * Wraps the "facadeElement" JSON array as a list of FacadeElementItem from this package.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FacadeElementList {

    @SerializedName("facadeElement")
    public List<FacadeElementItem> facadeElement;

    public List<FacadeElementItem> getFacadeElement() {
        return facadeElement;
    }

    public void setFacadeElement(List<FacadeElementItem> facadeElement) {
        this.facadeElement = facadeElement;
    }

    /**
     * Prints the whole list through List.toString, which calls each item's toString in order; a
     * null list prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "FacadeElementList{" +
                        "facadeElement = '" + facadeElement + '\'' +
                        "}";
    }

}
