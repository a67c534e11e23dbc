/*
 * Builds an ACTION_INSERT intent on the calendar's events URI, so that a calendar app opens a new
 * event filled in with the ticket's product name as the title and the ticket's validity start and
 * end as the event times. createIntent only builds the intent, and the caller has to start it.
 */
package app.core;

import android.app.Application;
import android.content.Intent;
import android.provider.CalendarContract;

import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;

/** Makes the intent that puts a bought ticket's validity into the user's calendar. */
public class WalletProvider {

    private final Application application;

    public WalletProvider(Application application) {
        this.application = application;
    }

    public Intent createIntent(ProductDetailItem ticket) {
        return new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, ticket.getProductName())
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, ticket.getValidityStart())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, ticket.getValidityEnd());
    }
}
