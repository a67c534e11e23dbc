/*
 * Represents one identifier as an ID, name and value triple, each read from the JSON key named in
 * its annotation. Implementing Serializable lets an instance be written through Java serialization
 * along with any Serializable object that references it.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class IdentifierItem implements Serializable {
    @SerializedName("identifierId")
    public String identifierId;
    @SerializedName("identifierName")
    public String identifierName;
    @SerializedName("identifierValue")
    public String identifierValue;


    public String getIdentifierId() {
        return identifierId;
    }

    public String getIdentifierName() {
        return identifierName;
    }

    public String getIdentifierValue() {
        return identifierValue;
    }

    public void setIdentifierId(String identifierId) {
        this.identifierId = identifierId;
    }

    public void setIdentifierName(String identifierName) {
        this.identifierName = identifierName;
    }

    public void setIdentifierValue(String identifierValue) {
        this.identifierValue = identifierValue;
    }


    /**
     * Prints name first, then ID and value, each quoted; a null field prints as null.
     */
    @Override
    public String toString(){
        return "IdentifierItem{" +
                "identifierName='" + identifierName + '\'' +
                ", identifierId='" + identifierId + '\'' +
                ", identifierValue='" + identifierValue + '\'' +
                '}';
    }
}
