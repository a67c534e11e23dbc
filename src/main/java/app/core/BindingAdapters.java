package app.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Binding helpers the layouts and screens share. */
public class BindingAdapters {
    /** Loads the image at the address into the view; no address leaves it as it is. */
    public static void setImageUrl(ImageView view, String url) {
        if (url != null) {
            Glide.with(view).load(url).into(view);
        }
    }
}
