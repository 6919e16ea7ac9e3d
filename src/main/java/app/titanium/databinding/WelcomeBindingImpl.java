/*
 * Locates the welcome layout's views through mapBindings, passes six of them to WelcomeBinding,
 * and keeps the scroll root and the linear layout in slot 1 privately. invalidateAll sets a single
 * dirty flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 * There are no variables or observed fields, so no view changes during a rebind.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public class WelcomeBindingImpl extends WelcomeBinding {

    private final static ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Ids fill slots 2 to 7; slot 0 (the scroll root) and slot 1 (the linear layout) have no
     * entry.
     */
    private final static SparseIntArray viewIdsByResource = new SparseIntArray();

    static {
        viewIdsByResource.put(R.id.toolbar, 2);
        viewIdsByResource.put(R.id.second_container, 3);
        viewIdsByResource.put(R.id.textView2, 4);
        viewIdsByResource.put(R.id.textView3, 5);
        viewIdsByResource.put(R.id.button_continue, 6);
        viewIdsByResource.put(R.id.button_setup_later, 7);
    }

    public WelcomeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots. For example, button_continue in slot 6 becomes continueButton, and
        // button_setup_later in slot 7 becomes setupLaterButton.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdsByResource));
    }

    private WelcomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 6 first, then 7, 3, 4 and 5,
        // and finally slot 2, the toolbar typed as a plain View.
        super(bindingComponent, view, 0, (MafButton) bindings[6], (MafTextView) bindings[7], (RelativeLayout) bindings[3], (MafTextView) bindings[4], (MafTextView) bindings[5], (View) bindings[2]);

        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);

        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);

        setRootTag(view);
        // Schedules the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ScrollView scrollRoot;

    @NonNull
    private final LinearLayout contentLayout;
}
