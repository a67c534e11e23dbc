/*
 * Plain request object carrying a purchase id, a code and a token id. It has no SerializedName
 * annotations, so Gson uses the field names as the JSON keys.
 */
package hu.garvolio.mobiljegy.network.model.validation;

public class GetSecretRequest {
    /**
     * Leaves all three fields null, for filling through the setters or by a reflective
     * deserializer.
     */
    public GetSecretRequest() {
    }

    public String purchaseId;
    public String code;
    public String tokenId;

    public String getCode() {
        return code;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }


    /**
     * Takes its arguments in field order: purchaseId, then code, then tokenId.
     */
    public GetSecretRequest(String purchaseId, String code, String tokenId) {
        this.purchaseId = purchaseId;
        this.code = code;
        this.tokenId = tokenId;
    }

}
