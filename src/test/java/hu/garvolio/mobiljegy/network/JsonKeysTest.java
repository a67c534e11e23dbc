/*
 * Reads JSON through Gson into models whose keys differ from their Java names and checks that each
 * value lands on the renamed member.
 */
package hu.garvolio.mobiljegy.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import hu.garvolio.mobiljegy.network.model.facadeelement.query.response.Result;
import hu.garvolio.mobiljegy.network.model.product.PurchaseInfo;
import hu.garvolio.mobiljegy.network.model.product.TimeBasedType;
import hu.garvolio.mobiljegy.network.model.product.ValidityInfo;

/** The models' JSON keys that differ from their Java names, read and written through Gson. */
public class JsonKeysTest {

    private final Gson gson = new Gson();

    @Test
    public void renamedFieldsAndEnumConstantsUseTheirJsonKeys() {
        PurchaseInfo info = gson.fromJson("{\"productDetail\":{\"productName\":\"Vonaljegy\"}}", PurchaseInfo.class);
        // The key productDetail fills what getProductDetailItem returns.
        assertEquals("Vonaljegy", info.getProductDetailItem().getProductName());

        Result result = gson.fromJson("{\"table\":{\"facadeElement\":[{}]}}", Result.class);
        // The key table fills the facade element list, and its one empty object gives a list of
        // one.
        assertEquals(1, result.getFacadeElementList().getFacadeElement().size());

        ValidityInfo validity = gson.fromJson("{\"timeBasedData\":\"hour\"}", ValidityInfo.class);
        assertEquals(TimeBasedType.HOUR, validity.getTimeBasedData());
        // The enum constant HOUR is read from "hour" and is written back under the same key and
        // value.
        assertTrue(gson.toJson(validity).contains("\"timeBasedData\":\"hour\""));
    }
}
