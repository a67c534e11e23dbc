/*
 * Display options for a facade element: two boolean flags plus two distance info texts, each read
 * from JSON with its own getter and setter.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement;

import com.google.gson.annotations.SerializedName;

public class UiViewData {

    /**
     * The initializer runs when the object is constructed, so a flag missing from the JSON stays
     * false.
     */
    @SerializedName("showValidityEnd")
    public boolean showValidityEnd = false;

    @SerializedName("showFavoriteSubway")
    public boolean showFavoriteSubway = false;

    /**
     * Absent keys leave both distance texts null.
     */
    @SerializedName("distanceInfoHu")
    public String distanceInfoHu;

    @SerializedName("distanceInfoEn")
    public String distanceInfoEn;


    public String getDistanceInfoEn() {
        return distanceInfoEn;
    }

    public String getDistanceInfoHu() {
        return distanceInfoHu;
    }

    public boolean isShowFavoriteSubway() {
        return showFavoriteSubway;
    }

    public boolean isShowValidityEnd() {
        return showValidityEnd;
    }

    public void setDistanceInfoEn(String distanceInfoEn) {
        this.distanceInfoEn = distanceInfoEn;
    }

    public void setDistanceInfoHu(String distanceInfoHu) {
        this.distanceInfoHu = distanceInfoHu;
    }

    public void setShowFavoriteSubway(boolean showFavoriteSubway) {
        this.showFavoriteSubway = showFavoriteSubway;
    }

    public void setShowValidityEnd(boolean showValidityEnd) {
        this.showValidityEnd = showValidityEnd;
    }


    /**
     * Prints only the two flags; the distance texts are left out of the output.
     */
    @Override
    public String toString() {
        return
                "UiViewData{" +
                        "showValidityEnd=" + showValidityEnd +
                        ", showFavoriteSubway=" + showFavoriteSubway +
                        '}';
    }
}
