package app.core;

/**
 * The deep-link screen's view model: the bank's page returns into the app with the id of the
 * payment it made, and the id is handed to the services the waiting screens read when they resume
 * (the balance recharge its transaction, the cart its cart).
 */
public class SimpleViewModel extends BaseViewModel {

    private final WalletRepository wallet;
    private final TicketRepository tickets;
    private final CartRepository cart;

    public SimpleViewModel(WalletRepository wallet, TicketRepository tickets, CartRepository cart) {
        this.wallet = wallet;
        this.tickets = tickets;
        this.cart = cart;
    }

    /** A recharge's card transaction: the recharge screen checks it when it resumes. */
    public void handleTransactionId(String transactionId) {
        wallet.setPendingTransactionId(transactionId);
    }

    /** A cart paid by card: the cart screen sees the value set and polls the cart's status. */
    public void handleCartId(String cartId) {
        tickets.updateCartId(cartId);
        cart.setSettingsValue(cartId);
    }
}
