package app.core;

/** Injects both password steps (purchase and balance recharge), which share PasswordConfirmFragment. */
public final class PasswordConfirmBinder {

    public static void setSessionProvider(PasswordConfirmFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
