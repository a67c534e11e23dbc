package hu.garvolio.mobiljegy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The top of a ticket card on the ticket detail screen: the logos, name and code sit on it. */
public class TicketLayoutTopView extends RelativeLayout {

    public TicketLayoutTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
