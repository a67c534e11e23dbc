/*
 * Holds the token ID returned for a new token request; the field carries no @SerializedName
 * annotation.
 */
package hu.garvolio.mobiljegy.network.model.product;

public class GetNewTokenResponse {
    public String tokenId;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
