package app.core;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** A LiveData value that is set from any thread. */
public class ObservableField<T> extends MutableLiveData<T> {

    public void set(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
