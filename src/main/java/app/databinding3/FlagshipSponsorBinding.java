/*
 * Binds a flagship sponsor row: a RelativeLayout root holding top and bottom views, a sponsor text
 * view and a ComposeView, exposed through the superclass with no data bound to them. mapBindings
 * fills five slots, the root at 0 and the rest from the id table, and the private constructor
 * passes them in the superclass's own order: bottom, top, compose, root, text. Binding passes only
 * clear the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class FlagshipSponsorBinding extends ComposeItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.flagShipTopView, 1);
        viewsWithIds.put(R.id.tv_sponsor, 2);
        viewsWithIds.put(R.id.flagshipComposeView, 3);
        viewsWithIds.put(R.id.flagShipBottomView, 4);
    }
    public FlagshipSponsorBinding(DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds)); }

    private FlagshipSponsorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4],
                (View) bindings[1], (ComposeView) bindings[3], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[2]);
        // contentContainer is the root from slot 0; its tag is cleared once mapping is done.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
