/*
 * Exposes the success screen's three buttons, read once in the constructor from slots 1 to 3 of
 * the views array that the superclass sets up with four slots.
 */
package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_successful_purchase (written by hand). */
public class FragmentSuccessfulPurchaseBinding extends PlainBinding {
    public final View ticketsButton;
    public final View tutorialButton;
    public final View calendarButton;

    public FragmentSuccessfulPurchaseBinding(DataBindingComponent component, View root) {
        super(component, root, 4);
        ticketsButton = (View) views[1];
        tutorialButton = (View) views[2];
        calendarButton = (View) views[3];
    }
}
