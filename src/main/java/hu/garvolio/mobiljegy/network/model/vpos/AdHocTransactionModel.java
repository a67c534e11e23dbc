package hu.garvolio.mobiljegy.network.model.vpos;

import app.core.as2;

/**
 * Two string values returned together. Both stay null when they are not set.
 */
public class AdHocTransactionModel {
    @as2("otpurl")
    public String otpurl;
    @as2("trnId")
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
