package app.core;

import android.content.Context;

import hu.garvolio.mobiljegyapp.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the back-end service. Its base URL is a setting read at start: the system property
 * {@value #URL_PROPERTY} when set, else the string resource backend_url (this machine's loopback).
 */
public final class Backend {

    public static final String URL_PROPERTY = "mobiljegy.backend.url";

    private Backend() {
    }

    public static String baseUrl(Context context) {
        String url = System.getProperty(URL_PROPERTY);
        return url != null ? url : context.getString(R.string.backend_url);
    }

    public static SessionStore create(Context context) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(SessionStore.class);
    }
}
