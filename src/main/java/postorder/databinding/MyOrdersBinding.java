/*
 * Binds a layout whose root LinearLayout holds a FrameLayout with an included progress-bar layout,
 * plus a toolbar and a fragment container reached by id. The constructor maps the inflated tree
 * into a five-slot array and hands slots 4, 2 and 3 to the superclass. It then registers the
 * nested emptyState binding so that it is rebound along with this one. No variables are bound
 * here. The dirty-flag methods only track whether a rebind is due and forward invalidation,
 * pending checks, execution and the lifecycle owner to emptyState.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;

import com.teldatec.features.postorder.R;

public class MyOrdersBinding extends MyOrdersV2Binding {

    /**
     * Tells mapBindings that the FrameLayout in slot 1 includes "layout_progress_bar", and that
     * the included binding goes into slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views reached by id rather than by binding tag: the toolbar
     * goes to slot 3 and the fragment container to slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Bit 0x1 marks a change reported by the included progress-bar binding and 0x2 a full rebind.
     * The all-ones start keeps the binding pending until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five slots: 0 root, 1 FrameLayout, 2 included layout, 3 toolbar, 4 fragment container.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_progress_bar"}, new int[]{2}, new int[]{com.cysanex.base.R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.nav_fragment_my_orders, 4);
    }

    public MyOrdersBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyOrdersBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included progress-bar
        // binding handled in onFieldChange. The casts rely on the slot numbers set in the static
        // block, so changing a slot there means changing the index here.
        super(bindingComponent, root, 1
                , (androidx.fragment.app.FragmentContainerView) bindings[4]
                , (app.sharedui.LoaderViewBinding) bindings[2]
                , (com.cysanex.base.toolbar.CarrefourToolbar) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the view so that mapping could find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the nested binding ties its change tracking and rebinds to this binding.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already means everything is reapplied.
            // The nested binding is invalidated too, so a full rebind reaches the included layout.
            mDirtyFlags = 0x2L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if it has any flag set, otherwise if the nested emptyState
            // binding has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every id, known or not, reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Only local field 0 is observed; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0: {
                return onProgressBarChange((app.sharedui.LoaderViewBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onProgressBarChange(@Nullable final app.sharedui.LoaderViewBinding progressBar, final int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) on the included binding sets bit 0x1 and
            // returns true to ask for a rebind; narrower property ids return false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because this binding writes no values itself;
        // the only work is running the nested layout's pending bindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyState);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes with the same lifecycle as this one.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }


}
