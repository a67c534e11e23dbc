package app.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import hu.garvolio.mobiljegyapp.R;

/** The way from the cart to the success screen, handing on the intent that adds a long ticket to a wallet (or none). */
public class BroadcastHelper {
    public static final String INTENT = "intent";

    public static BroadcastMessage build(Intent intent) {
        return new BroadcastMessage(intent);
    }

    public static class BroadcastMessage implements NavDirections {
        private final Intent intent;

        BroadcastMessage(Intent intent) {
            this.intent = intent;
        }

        @Override
        public int getActionId() {
            return R.id.action_cartFragment_to_successfulPurchaseFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle arguments = new Bundle();
            arguments.putParcelable(INTENT, intent);
            return arguments;
        }
    }
}
