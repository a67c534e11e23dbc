/*
 * Declares the back-end calls as a Retrofit interface: each method names an HTTP verb and a path
 * relative to the base address, with {…} segments filled from its @Path arguments and any @Body
 * object serialized as the request body. Every call answers with LiveData of a Resource, so
 * callers observe the result instead of blocking. The interface also inherits the calls of the two
 * interfaces it extends. Repositories such as SettingsRepository, StatementRepository and
 * TicketRepository hold one instance and wrap these calls with request objects built from their
 * own arguments.
 */
package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.account.AccountList;
import hu.garvolio.mobiljegy.network.model.billing.BillingsList;
import hu.garvolio.mobiljegy.network.model.document.DocumentItem;
import hu.garvolio.mobiljegy.network.model.greenwallet.GreenWalletTransactionHistoryQueryRequest;
import hu.garvolio.mobiljegy.network.model.greenwallet.RechargeGreenWalletByBottleDepositRequest;
import hu.garvolio.mobiljegy.network.model.greenwallet.recharge.response.GreenWalletRechargeResponse;
import hu.garvolio.mobiljegy.network.model.greenwallet.response.GreenWalletTransactionHistoryQueryResponse;
import hu.garvolio.mobiljegy.network.model.transport.request.line.TransportLineQueryRequest;
import hu.garvolio.mobiljegy.network.model.transport.response.TransportLinesQueryResponse;
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationsResponse;
import hu.garvolio.mobiljegy.network.model.vpos.AdHocTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardsList;
import hu.garvolio.mobiljegy.network.model.vpos.StoredCardTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.TransactionModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The whole back end as one Retrofit service (Backend.create builds it): the customer calls, the
 * product and purchase calls, and the account, card (VPOS), transport-line, green-wallet,
 * document and receipt calls below. The repositories take it as their back end.
 */
public interface SessionStore extends CustomerRepository, ProductPurchaseApi {

    /**
     * The customer's accounts as one list; getAccount fetches one of them by id.
     */
    @GET("AccountService/customer/{customerId}/account")
    LiveData<Resource<AccountList>> getAccounts(@Path("customerId") String customerId);

    @GET("AccountService/customer/{customerId}/account/{accountId}")
    LiveData<Resource<AccountItem>> getAccount(@Path("customerId") String customerId, @Path("accountId") String accountId);

    /**
     * Same path as getAccount but POST: it sends the edited account as the body and answers with
     * an AccountItem.
     */
    @POST("AccountService/customer/{customerId}/account/{accountId}")
    LiveData<Resource<AccountItem>> updateAccount(@Path("customerId") String customerId, @Path("accountId") String accountId, @Body AccountItem account);

    @GET("VposService/customer/{customerId}/registeredCard")
    LiveData<Resource<RegisteredCardsList>> getRegisteredCards(@Path("customerId") String customerId);

    /**
     * Removal goes through a POST to a delete sub-path; the answer carries no body, hence Void.
     */
    @POST("VposService/customer/{customerId}/registeredCard/{registrationId}/delete")
    LiveData<Resource<Void>> deleteRegisteredCard(@Path("customerId") String customerId, @Path("registrationId") String registrationId);

    /** A payment with a new card: the answer's otpurl is the bank's payment page. */
    @POST("VposService/transaction/adHoc")
    LiveData<Resource<AdHocTransactionModel>> requestAdHocTransaction(@Body TransactionModel transaction);

    /**
     * Pays with an already registered card; getTransaction reads a transaction back by its id in
     * the same model.
     */
    @POST("VposService/transaction/storedCard")
    LiveData<Resource<StoredCardTransactionModel>> requestStoredCardTransaction(@Body TransactionModel transaction);

    @GET("VposService/transaction/{transactionId}")
    LiveData<Resource<StoredCardTransactionModel>> getTransaction(@Path("transactionId") String transactionId);

    /**
     * Lines are searched with a request body; getLineStations then lists one line's stations by
     * the line's id.
     */
    @POST("TransportService/transport/line/query")
    LiveData<Resource<TransportLinesQueryResponse>> queryTransportLines(@Body TransportLineQueryRequest request);

    @GET("TransportService/transport/line/{transportLineId}/station")
    LiveData<Resource<TransportLineStationsResponse>> getLineStations(@Path("transportLineId") String transportLineId);

    /**
     * SettingsRepository.loadDeposit wraps the code and the account id in the request sent here.
     */
    @POST("GreenWalletService/greenWallet/recharge/bottleDeposit")
    LiveData<Resource<GreenWalletRechargeResponse>> rechargeGreenWallet(@Body RechargeGreenWalletByBottleDepositRequest request);

    /**
     * Paged history: SettingsRepository.getHistory builds the request from the page, rows, account
     * id and time range.
     */
    @POST("GreenWalletService/greenWallet/history")
    LiveData<Resource<GreenWalletTransactionHistoryQueryResponse>> getGreenWalletHistory(@Body GreenWalletTransactionHistoryQueryRequest request);

    /** A document by its template (e.g. CUST_STATEMENT); the answer's template data is Base64 text. */
    @POST("DocumentService/document")
    LiveData<Resource<DocumentItem>> getDocument(@Body DocumentItem document);

    /**
     * The customer's invoices; getInvoiceDocument fetches one invoice's document by the invoice
     * id.
     */
    @GET("BillingService/customer/{customerId}/invoice")
    LiveData<Resource<BillingsList>> getInvoices(@Path("customerId") String customerId);

    @GET("BillingService/customer/{customerId}/invoice/{invoiceId}/document")
    LiveData<Resource<DocumentItem>> getInvoiceDocument(@Path("customerId") String customerId, @Path("invoiceId") String invoiceId);
}
