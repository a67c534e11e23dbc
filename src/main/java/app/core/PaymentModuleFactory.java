package app.core;

import javax.inject.Provider;

/** The app component's provider of the card cart that waits for the bank (CartRepository). */
public final class PaymentModuleFactory {

    public static Provider<CartRepository> create() {
        return () -> new CartRepository();
    }
}
