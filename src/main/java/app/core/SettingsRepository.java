package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.greenwallet.GreenWalletTransactionHistoryQueryRequest;
import hu.garvolio.mobiljegy.network.model.greenwallet.PaginationParams;
import hu.garvolio.mobiljegy.network.model.greenwallet.QueryParams;
import hu.garvolio.mobiljegy.network.model.greenwallet.RechargeGreenWalletByBottleDepositRequest;
import hu.garvolio.mobiljegy.network.model.greenwallet.recharge.response.GreenWalletRechargeResponse;
import hu.garvolio.mobiljegy.network.model.greenwallet.response.GreenWalletTransactionHistoryQueryResponse;

/** The green wallet: recharge by a bottle-deposit code, and its history (recharges and purchases). */
public class SettingsRepository {

    private final SessionStore api;

    public SettingsRepository(SessionStore api) {
        this.api = api;
    }

    /** Credits the deposit on the code to the green-wallet account; the answer holds the amount. */
    public LiveData<Resource<GreenWalletRechargeResponse>> loadDeposit(String code, String accountId) {
        return api.rechargeGreenWallet(new RechargeGreenWalletByBottleDepositRequest(code, accountId));
    }

    /** The account's items between from and to (epoch ms), newest first, one page of rows. */
    public LiveData<Resource<GreenWalletTransactionHistoryQueryResponse>> getHistory(String accountId, long from, long to, int page, int rows) {
        return api.getGreenWalletHistory(new GreenWalletTransactionHistoryQueryRequest(new PaginationParams(page, rows), new QueryParams(accountId, from, to)));
    }
}
