/*
 * Builds a derived LiveData: a MediatorLiveData observes the source and sets each source value,
 * passed through the mapper, as its own value.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.arch.core.util.Function;

/**
 * Transformations for {@link LiveData} containers.
 */
public class LiveDataTransforms {

    public static <X, Y> LiveData<Y> map(LiveData<X> source, final Function<X, Y> mapper) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            @Override
            public void onChanged(X value) {
                // setValue must run on the main thread. The source is observed only while the
                // result has active observers.
                result.setValue(mapper.apply(value));
            }
        });
        return result;
    }
}
