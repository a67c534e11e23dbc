package app.core;

import androidx.lifecycle.ViewModelProvider;

/** The factory of the app's view models, as the screens name it; SessionProvider is the one there is. */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
