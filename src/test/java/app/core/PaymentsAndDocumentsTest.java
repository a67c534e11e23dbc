/*
 * Drives the payment, receipt, green-wallet, statement and facade-element repositories against the
 * stub back end. setUp signs in before each test. The test completes card payments itself, through
 * the card-payment log in the server state. So each test can check the cart, the balance and the
 * purchase list both before and after paying. The remaining tests cover a deposit code that works
 * once, a statement template in English, and facade elements that arrive later and must be waited
 * for.
 */
package app.core;

import static app.core.StubBackend.await;
import static app.core.StubBackend.data;
import static app.core.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;
import hu.garvolio.mobiljegy.network.model.common.Statement;
import hu.garvolio.mobiljegy.network.model.document.Context;
import hu.garvolio.mobiljegy.network.model.document.DocumentItem;
import hu.garvolio.mobiljegy.network.model.document.Template;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeRequest;
import hu.garvolio.mobiljegy.network.model.facadeelement.Request;
import hu.garvolio.mobiljegy.network.model.facadeelement.TargetIdList;
import hu.garvolio.mobiljegy.network.model.greenwallet.response.HistoryItemsItem;
import hu.garvolio.mobiljegy.network.model.product.PaymentMethod;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.network.model.vpos.Recharge;
import hu.garvolio.mobiljegy.network.model.vpos.StoredCardTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.TransactionModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Card payment, receipts, the green wallet, statements and facade elements through their repositories. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsAndDocumentsTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private TicketRepository tickets;
    private AuthTokenStore accounts;

    @Before
    public void setUp() {
        // Every repository shares the rule's preferences, so each one uses this session.
        backend.signIn();
        tickets = new TicketRepository(backend.preferences, backend.api);
        accounts = new AuthTokenStore(backend.preferences, backend.api);
    }

    @Test
    public void aCardCartStaysUnpaidUntilTheTestPaysItAndThenHasAReceipt() throws Exception {
        PurchaseProductItems items = TicketRepositoryTest.items("BKV_24H");
        // With card as the payment method, the purchase waits for a card payment and leaves the
        // balance at 12000.
        items.setPaymentMethod(PaymentMethod.CARD.getPaymentName());
        // The cart id ties the card transaction and the status checks below to this purchase.
        String cartId = data(tickets.purchaseProducts(items, data(accounts.getAccount()).getAccountNumber())).getProductPurchaseDetails().getCartId();
        WalletRepository cards = new WalletRepository(backend.preferences, backend.api);
        assertEquals("Bankkártyám", data(cards.getRegisteredCards()).getRegisteredCardDetails().get(0).getCardName());
        TransactionModel transaction = new TransactionModel();
        transaction.setCartId(cartId);

        // The returned payment page is expected to lie under the stub server's own base URL.
        assertTrue(data(cards.requestAdHocTransaction(transaction)).getOtpurl().startsWith(backend.server.baseUrl()));
        // Until paid, the cart reads F, the balance is unchanged and the purchase list is empty.
        assertEquals("F", data(tickets.getCartStatus(cartId)).getStatus());
        assertEquals(12000, data(accounts.getAccount()).getBalance().getCurrentBalance());
        assertEquals(0, data(tickets.getPurchaseList()).getProductDetail().size());

        // The test marks the last card transaction paid. The cart then reads S, and a receipt can
        // be listed and downloaded.
        backend.server.state().cardPayments().markPaid(backend.server.state().cardPayments().lastTransactionId());
        assertEquals("S", data(tickets.getCartStatus(cartId)).getStatus());
        ProfileRepository receipts = new ProfileRepository(backend.preferences, backend.api, backend.app);
        String receiptId = data(receipts.getReceipts()).getResult().getInvoiceHeader().get(0).getId();
        File pdf = data(receipts.downloadReceipt(receiptId));
        // The file is checked by its first bytes, since a PDF starts with %PDF-.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF-"));
    }

    @Test
    public void aStoredCardPaysNothingAndCardsAndAccountsChange() {
        WalletRepository cards = new WalletRepository(backend.preferences, backend.api);
        TransactionModel recharge = new TransactionModel();
        recharge.setRecharge(new Recharge());
        recharge.getRecharge().setAccountId(data(accounts.getAccount()).getAccountNumber());
        recharge.getRecharge().setAmount("1000");

        StoredCardTransactionModel started = data(cards.requestStoredCardTransaction(recharge));
        // A stored-card recharge does not succeed at once. It stays UNPAID until the test marks it
        // paid, and then the 1000 is added: 12000 + 1000 = 13000.
        assertFalse(started.isIsSuccess());
        assertEquals("UNPAID", data(cards.loadStoredCardTransaction(started.getId())).getResultCode());
        backend.server.state().cardPayments().markPaid(started.getId());
        assertEquals(12000 + 1000, data(accounts.getAccount()).getBalance().getCurrentBalance());

        // REG-1 is the only registered card, so deleting it leaves the list empty.
        assertEquals(ResourceStatus.SUCCESS, await(cards.deleteCard("REG-1")).getStatus());
        assertTrue(data(cards.getRegisteredCards()).getRegisteredCardDetails().isEmpty());
        AccountItem account = data(accounts.getAccount());
        account.setNotificationEmail("ertesites@example.com");
        // The account is read, its notification address is changed and the whole item is sent
        // back. The account list then carries the new address.
        data(accounts.updateAccount(account));
        assertEquals("ertesites@example.com", data(accounts.loadAccountList()).getAccount().get(0).getNotificationEmail());
    }

    @Test
    public void aDepositCodeRechargesTheGreenWalletOnceAndItsPurchasesShowInTheHistory() {
        // The green wallet's number comes from the account status, not from getAccount.
        String greenWallet = data(accounts.getAccountStatus()).getAccountNumber();
        SettingsRepository wallet = new SettingsRepository(backend.api);

        assertEquals(250.0, data(wallet.loadDeposit("DEP-0001", greenWallet)).getDeposit(), 0.0);
        // Redeeming the same deposit code a second time fails.
        assertEquals(ResourceStatus.ERROR, await(wallet.loadDeposit("DEP-0001", greenWallet)).getStatus());
        // This purchase from the green wallet ends as ERROR, and the next one goes through.
        assertEquals(ResourceStatus.ERROR, await(tickets.purchaseProducts(TicketRepositoryTest.items("BKV_24H"), greenWallet)).getStatus());
        data(tickets.purchaseProducts(TicketRepositoryTest.items("BKV_SINGLE"), greenWallet));

        // The sum spells out the steps, 500 + 250 - 450 = 300. The deposit is added once, and only
        // one purchase is deducted.
        assertEquals(500 + 250 - 450, data(accounts.getAccountStatus()).getBalance().getCurrentBalance());
        List<String> kinds = new ArrayList<>();
        for (HistoryItemsItem item : data(wallet.getHistory(greenWallet, 0, Long.MAX_VALUE, 1, 20)).getList().getHistoryItems()) {
            // Each history entry is either a purchase, named by its product, or a recharge, named
            // by its recharge type.
            kinds.add(item.getPurchase() != null ? item.getPurchase().getProductName() : item.getRecharge().getRechargeType().name());
        }
        // Only the first two entries are checked: the later purchase comes before the earlier
        // deposit.
        assertEquals(Arrays.asList("Vonaljegy", "TOPUP_GREEN_WLT"), kinds.subList(0, 2));
    }

    @Test
    public void theStatementTextComesInTheAppsLanguageAndTheAnswerIsKept() {
        StatementRepository statements = new StatementRepository(backend.api, backend.preferences);
        DocumentItem request = new DocumentItem();
        request.setContext(new Context());
        request.setTemplate(new Template());
        request.getTemplate().setTemplateKey("CUST_STATEMENT");
        request.getTemplate().setLanguage("EN");
        // The template comes back Base64-encoded, and once decoded it starts with the English
        // heading.
        String text = new String(Base64.decode(data(statements.loadDocument(request)).getTemplate().getData(), Base64.DEFAULT));
        assertTrue(text.startsWith("Privacy statement"));

        StatementRequest answer = new StatementRequest();
        answer.setStatement(new Statement());
        answer.getStatement().setMarketing(true);
        // The answer with marketing consent is expected back unchanged.
        assertTrue(data(statements.requestStatement(answer)).getStatement().isMarketing());
    }

    @Test
    public void facadeElementsAreSortedByTargetAndTheirViewDataDecoded() throws Exception {
        FacadeElementCache facades = new FacadeElementCache(backend.api);
        FacadeRequest request = new FacadeRequest();
        request.setRequest(new Request());
        request.getRequest().setTargetIdList(new TargetIdList());
        request.getRequest().getTargetIdList().setTargetId(new ArrayList<>(Arrays.asList("BKV_SINGLE", "BKV", "HEV")));

        // update returns before the elements arrive, so waitFor polls until the holder map is
        // non-empty before any map is read.
        facades.update(request);
        waitFor(() -> !facades.getFacadeElementsHolder().getValue().isEmpty());

        // All three maps are keyed by target id. The pictogram URL must serve a PNG, one target
        // maps to element F3, and another carries decoded English distance text.
        String pictogram = facades.getFacadeElements().getValue().get("BKV_SINGLE").getUrl();
        assertEquals("image/png", new URL(pictogram).openConnection().getContentType());
        assertEquals("F3", facades.getFacadeElementsSource().getValue().get("BKV").getFacadeElementId());
        assertEquals("Valid between the two stops.", facades.getFacadeElementsHolder().getValue().get("HEV").getUiViewData().getDistanceInfoEn());
    }
}
