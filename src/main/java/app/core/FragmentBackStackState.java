/*
 * Parcelable snapshot of fragment back-stack state: fragments, their tags, back-stack records, the
 * next fragment index, the primary navigation fragment, active fragment ids, saved bundles and
 * launched-fragment records. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

@SuppressLint("BanParcelableUsage")
public final class FragmentBackStackState implements Parcelable {
    public FragmentBackStackState() {
    }

    /**
     * Reads must follow the exact order of writeToParcel. If either side is reordered, every later
     * field is decoded from the wrong bytes.
     */
    public FragmentBackStackState(Parcel in) {
        this.fragments = in.createTypedArrayList(FragmentState.CREATOR);
        this.fragmentTags = in.createStringArrayList();
        this.backStackRecords = in.createTypedArray(BackStackRecord.CREATOR);
        this.nextFragmentIndex = in.readInt();
        this.primaryNavFragment = in.readString();
        this.activeFragmentIds = in.createStringArrayList();
        this.savedStates = in.createTypedArrayList(Bundle.CREATOR);
        this.backStackEntries = in.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR);
    }

    /**
     * Fields without an initializer are null on a default-constructed instance. The Parcel
     * typed-list and string-list writers record a null list, and the matching create methods
     * return null for it.
     */
    public ArrayList<FragmentState> fragments;

    public ArrayList<String> fragmentTags;

    public BackStackRecord[] backStackRecords;

    public int nextFragmentIndex;

    public String primaryNavFragment = null;

    public ArrayList<String> activeFragmentIds = new ArrayList<>();

    public ArrayList<Bundle> savedStates = new ArrayList<>();

    public ArrayList<FragmentManager.LaunchedFragmentInfo> backStackEntries;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.fragments);
        dest.writeStringList(this.fragmentTags);
        dest.writeTypedArray(this.backStackRecords, flags);
        dest.writeInt(this.nextFragmentIndex);
        dest.writeString(this.primaryNavFragment);
        dest.writeStringList(this.activeFragmentIds);
        dest.writeTypedList(this.savedStates);
        dest.writeTypedList(this.backStackEntries);
    }

    public static final Parcelable.Creator<FragmentBackStackState> CREATOR = new Parcelable.Creator<FragmentBackStackState>() {
        @Override
        public FragmentBackStackState createFromParcel(Parcel source) {
            return new FragmentBackStackState(source);
        }

        @Override
        public FragmentBackStackState[] newArray(int size) {
            return new FragmentBackStackState[size];
        }
    };
}
