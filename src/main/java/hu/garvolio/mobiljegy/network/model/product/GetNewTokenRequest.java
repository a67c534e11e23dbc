/*
 * Request body pairing a purchase ID with a token ID, serialized under the "purchaseId" and
 * "tokenId" keys.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class GetNewTokenRequest {
    @SerializedName("purchaseId")
    public String purchaseId;
    @SerializedName("tokenId")
    public String  tokenId;

    /**
     * The only constructor takes both IDs, so every instance is created with a value for each,
     * though null is accepted for either.
     */
    public GetNewTokenRequest(String purchaseId, String tokenId) {
        this.purchaseId = purchaseId;
        this.tokenId = tokenId;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
