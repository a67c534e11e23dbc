package app.core;

import android.content.Context;

import hu.garvolio.mobiljegyapp.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the back-end service. Its base URL is a setting read at start: the system property
 * {@value #URL_PROPERTY} when set, else the string resource backend_url (this machine's loopback).
 */
public final class Backend {

    public static final String URL_PROPERTY = "mobiljegy.backend.url";
    public static final String SESSION_HEADER = "X-Session-Id";

    private Backend() {
    }

    public static String baseUrl(Context context) {
        String url = System.getProperty(URL_PROPERTY);
        return url != null ? url : context.getString(R.string.backend_url);
    }

    /** The service; each call carries the app's session id, which a login binds to the customer. */
    public static SessionStore create(PreferencesProvider preferences, Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header(SESSION_HEADER, preferences.getSessionId()).build()))
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(SessionStore.class);
    }
}
