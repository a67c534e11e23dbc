/*
 * A Glide target that stores the loaded bitmap in the given Bundle under "key_owner_logo" and then
 * navigates from the code reader to the ticket validation screen with that bundle. On failure it
 * navigates with the bundle as it was. In both cases navigation runs only while the fragment is
 * still added.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import hu.garvolio.mobiljegyapp.R;

/** Loads the owner's logo into the validation screen's arguments, then opens that screen (without the logo when it fails). */
public class OwnerLogoTarget extends CustomTarget<Bitmap> {

    private final Fragment fragment;
    private final Bundle bundle;

    public OwnerLogoTarget(Fragment fragment, int width, int height, Bundle bundle) {
        // Width and height are the size Glide loads the bitmap at.
        super(width, height);
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void onResourceReady(Bitmap logo, Transition<? super Bitmap> transition) {
        bundle.putParcelable("key_owner_logo", logo);
        open();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        open();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    private void open() {
        // The load ends asynchronously, so the fragment may have left its activity meanwhile, and
        // finding its NavController then could fail.
        if (fragment.isAdded()) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_codeReaderFragment_to_ticketValidationFragment, bundle);
        }
    }
}
