package hu.garvolio.mobiljegy.network.model.greenwallet.response;

import app.core.as2;

public enum GreenWalletRechargeType {
    @as2("TOPUP_GREEN_WLT")
    TOPUP_GREEN_WLT,

    @as2("EXP_GREEN_WLT")
    EXP_GREEN_WLT
}
