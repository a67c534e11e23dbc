/*
 * Request body carrying a single value, serialized under the "deviceName" key.
 */
package hu.garvolio.mobiljegy.network.model.product;

import app.core.Defaults;
import com.google.gson.annotations.SerializedName;

public class AssignPurchaseToDeviceRequest {

    @SerializedName("deviceName")
    public String deviceName;

    /**
     * The field starts with whatever Defaults.string() returns, until setDeviceName or a direct
     * field write replaces it.
     */
    public AssignPurchaseToDeviceRequest() {
        deviceName = Defaults.string();
    }

    /**
     * @return The deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName The deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
