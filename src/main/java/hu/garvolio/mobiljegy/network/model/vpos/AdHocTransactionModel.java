/*
 * Gson-mapped pair of strings read from the JSON keys otpurl and trnId. It has getters and setters
 * and checks neither value.
 */
package hu.garvolio.mobiljegy.network.model.vpos;

import com.google.gson.annotations.SerializedName;

public class AdHocTransactionModel {
    @SerializedName("otpurl")
    public String otpurl;
    @SerializedName("trnId")
    public String trnId;

    public String getOtpurl() {
        return otpurl;
    }

    public String getTrnId() {
        return trnId;
    }

    public void setOtpurl(String otpurl) {
        this.otpurl = otpurl;
    }

    public void setTrnId(String trnId) {
        this.trnId = trnId;
    }
}
