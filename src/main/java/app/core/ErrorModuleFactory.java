package app.core;

import javax.inject.Provider;

/** The app component's provider of the ErrorReporter. */
public final class ErrorModuleFactory {

    public static Provider<ErrorReporter> create() {
        return () -> new ErrorReporter();
    }
}
