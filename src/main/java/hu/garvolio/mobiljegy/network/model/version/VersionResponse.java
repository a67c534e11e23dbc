/*
 * Gson-mapped reply carrying the latest and the minimum app version strings for Android and for
 * iOS. The values stay as raw strings, and this class does no parsing or comparison of them.
 */
package hu.garvolio.mobiljegy.network.model.version;

import com.google.gson.annotations.SerializedName;

public class VersionResponse {

    @SerializedName("androidVersion")
    public String androidVersion;
    @SerializedName("iosVersion")
    public String iosVersion;
    /**
     * Each field is a reference type, so it reads as null when its key is missing from the JSON.
     */
    @SerializedName("androidMinVersion")
    public String androidMinVersion;
    @SerializedName("iosMinVersion")
    public String iosMinVersion;

    public String getAndroidMinVersion() {
        return androidMinVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getIosMinVersion() {
        return iosMinVersion;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setAndroidMinVersion(String androidMinVersion) {
        this.androidMinVersion = androidMinVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setIosMinVersion(String iosMinVersion) {
        this.iosMinVersion = iosMinVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    /**
     * Prints all four values, each wrapped in quotes.
     */
    @Override
    public String toString() {
        return "VersionResponse{" +
                "androidVersion='" + androidVersion + '\'' +
                ", iosVersion='" + iosVersion + '\'' +
                ", androidMinVersion='" + androidMinVersion + '\'' +
                ", iosMinVersion='" + iosMinVersion + '\'' +
                '}';
    }
}
