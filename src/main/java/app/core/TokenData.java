/*
 * Holds the purchase id, token id and customer id of a token. The constructor sets only the
 * purchase and token ids, so customerId stays null until setCustomerId runs.
 */
package app.core;

public class TokenData
{
   public String customerId;

   public String purchaseId;

   public String tokenId;

   public TokenData(String purchaseId, String tokenId)
   {
      this.purchaseId = purchaseId;
      this.tokenId = tokenId;
   }

   public String getCustomerId()
   {
      return customerId;
   }

   /**
    * purchaseId has no setter; it changes only through the public field.
    */
   public String getPurchaseId()
   {
      return purchaseId;
   }

   public String getTokenId()
   {
      return tokenId;
   }

   @Override
   public String toString()
   {
      // Null fields print as the text null.
      return "TokenData{" +
            "customerId='" + customerId + '\'' +
            ", purchaseId='" + purchaseId + '\'' +
            ", tokenId='" + tokenId + '\'' +
            '}';
   }

   public void setCustomerId(String customerId)
   {
      this.customerId = customerId;
   }

   public void setTokenId(String tokenId)
   {
      this.tokenId = tokenId;
   }
}
