package app.core;

import dagger.android.AndroidInjector;

/** The app component's injector of ReceiptPage. */
public interface ReceiptPageSubcomponent extends AndroidInjector<ReceiptPage> {

    abstract class Builder extends AndroidInjector.Builder<ReceiptPage> {
    }
}
