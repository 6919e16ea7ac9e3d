/*
 * Binds a RelativeLayout-rooted list screen that includes an error layout and a progress-bar
 * layout next to a RecyclerView, and stores no variable. Both includes are registered as child
 * bindings and observed as local fields 0 and 1, so a change reported by either sets a dirty bit
 * here. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * both includes, and this binding writes nothing to views itself.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ErrorLayoutBinding;

import com.jalladex.carrefouruae.R;

public class ServicesListBinding extends ListBinding2 {

    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Four slots. setIncludes(0, ...) places custom_error_layout in slot 1 and
        // layout_maf_progress_bar in slot 2 under the root, and rv_services_list takes slot 3. The
        // two layout ids come from two different R classes.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"custom_error_layout", "layout_maf_progress_bar"}, new int[]{1, 2}, new int[]{com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout, R.layout.layout_maf_progress_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_services_list, 3);
    }

    public ServicesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ServicesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields. Slots 1 and 2 are the included bindings and slot
        // 3 is the RecyclerView.
        super(bindingComponent, root, 2, (ErrorLayoutBinding) bindings[1]
                , (IconContainerBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        // Registers each include as a child; between the two calls, the root is read from slot 0
        // and kept in this class's own field.
        setContainedBinding(this.headerView);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.adapterHolder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full invalidation. The includes are invalidated as well, so all
            // three schedule fresh passes.
            mDirtyFlags = 0x4L;
        }
        headerView.invalidateAll();
        adapterHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, and pending work in either counts as pending
        // here.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (adapterHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cast to the progress-bar include type and 1 to the error-layout type;
        // any other id returns false.
        switch (localFieldId) {
            case 0:
                return onProgressBarChanged((IconContainerBinding) object, fieldId);
            case 1:
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onProgressBarChanged(IconContainerBinding ProgressBarLocation, int fieldId) {
        switch (fieldId) {
            // Field 0 sets bit 0x1 and reports a change, and other fields are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onErrorLayoutChanged(ErrorLayoutBinding ErrorLayoutLocation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 marks the error layout. Like 0x1, it is read only by
                    // hasPendingBindings, since executeBindings clears the flags without testing
                    // them.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so they share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        adapterHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without reading them. Whatever bit was set, the pass only runs the two
        // includes' pending bindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerView);
        executeBindingsOn(adapterHolder);
    }
}
