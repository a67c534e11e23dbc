package app.core;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hu.garvolio.mobiljegyapp.R;

/** Binding helpers the layouts and screens share. */
public class BindingAdapters {

    /** Loads the image at the address into the view; no address leaves it as it is. */
    public static void loadImage(ImageView view, String url) {
        if (url != null) {
            Glide.with(view).load(url).into(view);
        }
    }

    /** An amount with the currency, for example "450 Ft". */
    public static void setCostText(TextView view, Integer cost) {
        view.setText(cost == null ? null : BalanceFormatter.format(cost) + " " + view.getContext().getString(R.string.lbl_currency));
    }

    public static void setDateText(TextView view, Long time) {
        view.setText(time == null || time == 0L ? null : DimensionUtils.formatDate("yyyy.MM.dd. HH:mm", time));
    }

    /** Text that the back end sends as HTML. */
    public static void setHtmlText(TextView view, String html) {
        view.setText(html == null ? null : Html.fromHtml(html));
    }
}
