package app.core;

/** A ticket code the user showed, and when (to tell a rescan within a few minutes). */
public class ScannedItem {

    public String purchaseId;
    public long scannedTime;
    public String secret;

    public ScannedItem(String purchaseId, long scannedTime, String secret) {
        this.purchaseId = purchaseId;
        this.scannedTime = scannedTime;
        this.secret = secret;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public long getScannedTime() {
        return scannedTime;
    }

    public void setScannedTime(long scannedTime) {
        this.scannedTime = scannedTime;
    }

    public String getSecret() {
        return secret;
    }
}
