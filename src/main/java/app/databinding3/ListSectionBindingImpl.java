/*
 * Maps a service section's root, title and tile list into ListSectionBinding and runs the
 * dirty-flag cycle with nothing to bind. The root, found by tag in slot 0, stays in a private
 * field because the base keeps only the list and the title, which come from the id table.
 * Construction clears the root's tag, tags it with this binding and invalidates; executeBindings
 * then only resets the flag.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding of layout_cc_topic_service: a title and the list of its tiles; no variables, so a pass
 * only clears the dirty flag.
 */
public class ListSectionBindingImpl extends ListSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title goes to slot 1 and the list to slot 2; the root is slot 0, found by its tag.
        sViewsWithIds.put(R.id.tv_section_title, 1);
        sViewsWithIds.put(R.id.rv_section, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list before the title, the reverse of slot order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (MafTextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, so the value passed is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
