package app.core;

import dagger.android.AndroidInjector;

/**
 * The shape of the app component's per-screen subcomponents (XxxSubcomponent): the component
 * writes inject as a(T), and its builders seedInstance as b(T) and build as a().
 */
public interface ScreenSubcomponent<T> extends AndroidInjector<T> {

    void a(T instance);

    @Override
    default void inject(T instance) {
        a(instance);
    }

    abstract class Builder<T, S extends ScreenSubcomponent<T>> extends AndroidInjector.Builder<T> {

        public abstract void b(T instance);

        public abstract S a();

        @Override
        public void seedInstance(T instance) {
            b(instance);
        }

        @Override
        public AndroidInjector<T> build() {
            return a();
        }
    }
}
