/*
 * Abstract data-binding class for a form layout. The constructor passes the binding object, the
 * root view and an int on to ViewDataBinding. It keeps references to the layout's buttons, radio
 * controls, text views, containers, list, input field and web view in public final fields. The
 * viewModel field is mutable, and setViewModel is left to subclasses, which attach a
 * ProductPurchaseViewModel.
 */
package app.core;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {
    public ProductPurchaseViewModel viewModel;
    public final ImageButton backButton;
    public final RadioGroup radioGroup;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RadioButton radioOption;
    public final LinearLayout contentLayout;
    public final RelativeLayout rootLayout;
    public final ImageView iconImage;
    public final RecyclerView recyclerList;
    public final ImageButton clearButton;
    public final TextInputEditText inputField;
    public final RadioButton secondRadioOption;
    public final TextView footerText;
    public final WebView webView;

    /**
     * Arguments are matched by position, so callers must pass the views in exactly this order. The
     * views are assigned as given, with no null checks.
     */
    public FormBinding(Object obj, View view, int i, ImageButton imageButton, RadioGroup radioGroup, TextView textView, TextView textView2, RadioButton radioButton, TextInputLayout textInputLayout, LinearLayout linearLayout, RelativeLayout relativeLayout, ImageView imageView, TextView textView3, RecyclerView recyclerView, ImageButton imageButton2, TextInputEditText textInputEditText, RadioButton radioButton2, Toolbar toolbar, TextView textView4, WebView webView) {
        super(obj, view, i);
        this.backButton = imageButton;
        this.radioGroup = radioGroup;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.radioOption = radioButton;
        this.contentLayout = linearLayout;
        this.rootLayout = relativeLayout;
        this.iconImage = imageView;
        this.recyclerList = recyclerView;
        this.clearButton = imageButton2;
        this.inputField = textInputEditText;
        this.secondRadioOption = radioButton2;
        this.footerText = textView4;
        this.webView = webView;
    }

    /**
     * Left to the concrete binding; nothing in this abstract class assigns viewModel.
     */
    public abstract void setViewModel(ProductPurchaseViewModel viewModel);
}
