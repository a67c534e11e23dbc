/*
 * Query result pairing PaginationParams with the elements. The "table" JSON key is read into a
 * FacadeElementList from the facadeelement package, so items come back as that package's
 * FacadeElementItem, not this package's.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement.query.response;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementList;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("paginationParams")
    public PaginationParams paginationParams;

    @SerializedName("table")
    public FacadeElementList facadeElementList;

    public FacadeElementList getFacadeElementList() {
        return facadeElementList;
    }

    public PaginationParams getPaginationParams() {
        return paginationParams;
    }

    public void setPaginationParams(PaginationParams paginationParams) {
        this.paginationParams = paginationParams;
    }

    /**
     * Named after the JSON key; Gson fills the field directly and does not call this setter.
     */
    public void setTable(FacadeElementList facadeElementList) {
        this.facadeElementList = facadeElementList;
    }


    @Override
    public String toString() {
        return
                "Result{" +
                        "paginationParams = '" + paginationParams + '\'' +
                        ",facadeElementList = '" + facadeElementList + '\'' +
                        "}";
    }
}
