/*
 * Holds one address record, with customer and tax identifiers alongside the postal parts, which
 * Gson decodes from JSON into the public fields named by each @SerializedName. Implementing
 * Serializable lets a whole AddressItem be written with Java serialization, which needs every
 * field type to be serializable; here every field is a String or a boolean, so that holds. The
 * getters and setters read and write the same fields with no checks or formatting, so building a
 * printable address is left to callers.
 */
package hu.garvolio.mobiljegy.network.model.address;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Suppresses inspection warnings about nullability and about members that could have narrower
 * visibility.
 */
@SuppressWarnings({"NullableProblems", "WeakerAccess"})
public class AddressItem implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("groupMemberVatNumber")
    public String groupMemberVatNumber;

    @SerializedName("customerName")
    public String customerName;

    @SerializedName("euVatNumber")
    public String euVatNumber;

    @SerializedName("vatNumber")
    public String vatNumber;

    // Defaults to false when the key is absent, so a missing flag reads as a non-corporate
    // address.
    @SerializedName("corporation")
    public boolean corporation;

    // Free-form string; this class checks no set of allowed values.
    @SerializedName("type")
    public String type;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("street")
    public String street;

    // Street number, floor and door are strings, so values such as ranges or letters pass through
    // unchanged, and each is null when not sent.
    @SerializedName("streetNumber")
    public String streetNumber;

    @SerializedName("floor")
    public String floor;

    @SerializedName("door")
    public String door;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDoor() {
        return door;
    }

    public String getEuVatNumber() {
        return euVatNumber;
    }

    public String getFloor() {
        return floor;
    }

    public String getGroupMemberVatNumber() {
        return groupMemberVatNumber;
    }

    public String getId() {
        return id;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getType() {
        return type;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isCorporation() {
        return corporation;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCorporation(boolean corporation) {
        this.corporation = corporation;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public void setEuVatNumber(String euVatNumber) {
        this.euVatNumber = euVatNumber;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setGroupMemberVatNumber(String groupMemberVatNumber) {
        this.groupMemberVatNumber = groupMemberVatNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
