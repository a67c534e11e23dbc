package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written binding classes (the data-binding compiler generates these): the bound
 * views are found by their "binding_N" tags (views[N]; views[0] is the root), and bind() pushes the
 * variables into them whenever a variable is set.
 */
public abstract class PlainBinding extends ViewDataBinding {
    protected final Object[] views;

    protected PlainBinding(DataBindingComponent component, View root, int count) {
        this(component, root, mapBindings(component, root, count, null, null));
    }

    private PlainBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        this.views = views;
        setRootTag(root);
    }

    /** Shows the current variables in the views. */
    protected void bind() {
    }

    @Override
    protected void executeBindings() {
        bind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
