/*
 * Wraps the "fixType" JSON array of strings so that Details can hold it as a nested object.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FixTypeList {

    @SerializedName("fixType")
    public List<String> fixType;

    /**
     * @return The fixType
     */
    public List<String> getFixType() {
        return fixType;
    }

    /**
     * @param fixType The fixType
     */
    public void setFixType(List<String> fixType) {
        this.fixType = fixType;
    }

    /**
     * The list prints through its own toString, wrapped in quotes; a null list prints as null.
     */
    @Override
    public String toString() {
        return "FixTypeList{" +
                "fixType = '" + fixType + '\'' +
                '}';
    }
}
