package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit call return {@code LiveData<Resource<T>>}: the request is built when the API
 * method is called; the call starts when the LiveData gets its first active observer and posts
 * LOADING, then SUCCESS with the body, ERROR with a {@link ApiError} carrying the back end's
 * reason, or NETWORK when the server cannot be reached.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    /** Set to true (on the main thread) at each answer of the back end: the main screen's "no connection" line goes. */
    public static final MutableLiveData<Boolean> BACKEND_REACHED = new MutableLiveData<>();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) return null;
        Type resourceType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(resourceType) != Resource.class || !(resourceType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("A LiveData call must return LiveData<Resource<T>>");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) resourceType);
        return new CallAdapter<Object, LiveData<Resource<Object>>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveData<Resource<Object>> adapt(Call<Object> call) {
                return new CallLiveData<>(call);
            }
        };
    }

    private static final class CallLiveData<T> extends LiveData<Resource<T>> {

        private final AtomicBoolean started = new AtomicBoolean(false);
        private final Call<T> call;

        CallLiveData(Call<T> call) {
            this.call = call;
            // Builds the request (its body serialized) now: the call sends what its arguments held
            // when the API method was called, not what they hold when the call starts. A request
            // that cannot be built fails the call when it starts, as before.
            try {
                call.request();
            } catch (RuntimeException keptForTheStart) {
                // Retrofit keeps the failure and hands it to the callback.
            }
        }

        @Override
        protected void onActive() {
            if (!started.compareAndSet(false, true)) return;
            setValue(Resource.loading());
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    new Handler(Looper.getMainLooper()).post(() -> BACKEND_REACHED.setValue(true));
                    postValue(response.isSuccessful() ? Resource.success(response.body()) : Resource.error(refusal(response)));
                }

                @Override
                public void onFailure(Call<T> call, Throwable error) {
                    postValue(error instanceof IOException ? Resource.network(error) : Resource.error(error));
                }
            });
        }
    }

    /**
     * The back end answers a refusal with {"reasonCode": ..., "message": ...}: the error carries the
     * reason code when the app knows it (ReasonCode), else the back end's message to show as it is.
     */
    static ApiError refusal(Response<?> response) {
        String reasonCode = null;
        String message = null;
        try {
            JsonObject body = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            reasonCode = body.has("reasonCode") ? body.get("reasonCode").getAsString() : null;
            message = body.has("message") ? body.get("message").getAsString() : null;
        } catch (RuntimeException | IOException ignored) {
            // Not the back end's answer (e.g. a proxy's page): the HTTP status says what happened.
        }
        if (ReasonCode.of(reasonCode) != null || (message == null && reasonCode != null)) return new ApiError(reasonCode);
        return new ApiError(message != null ? message : "HTTP " + response.code());
    }
}
