/*
 * Maps the two recharge type strings in JSON onto constants of the same name through Gson's
 * @SerializedName.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet.response;

import com.google.gson.annotations.SerializedName;

public enum GreenWalletRechargeType {
    @SerializedName("TOPUP_GREEN_WLT")
    TOPUP_GREEN_WLT,

    @SerializedName("EXP_GREEN_WLT")
    EXP_GREEN_WLT
}
