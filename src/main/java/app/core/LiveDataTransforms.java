package app.core;

import androidx.lifecycle.LiveData;

/**
 * Transformations for {@link LiveData} containers.
 */
public class LiveDataTransforms {

    /**
     * The mapper runs on each source change while the result has active observers; each output
     * replaces the previous value.
     */
    public static <X, Y> LiveData<Y> map(LiveData<X> source, final Mapper<X, Y> mapper) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new LiveDataObserver<X>() {
            @Override
            public void onChanged(X value) {
                result.setValue(mapper.apply(value));
            }
        });
        return result;
    }
}
