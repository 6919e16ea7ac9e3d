/*
 * Concrete discover-screen binding whose ConstraintLayout root contains a Toolbar that includes a
 * view_toolbar layout. The public constructor maps views into a seven-slot array, and the private
 * one hands them to DiscoverBaseBinding and registers the toolbar binding as a child. Every step
 * also reaches the toolbar binding: pending-binding checks, invalidation, execution and the
 * lifecycle owner.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;

public class DiscoverBindingImpl extends DiscoverBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 1 (the Toolbar), and its binding lands at slot
        // 2.
        sIncludes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{2}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 hold the text views and the RecyclerView. The seven slots are the root, the
        // toolbar, the included binding and these four.
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.tv_header_two, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.rv_discover, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // requests
    private long dirtyFlags = -1L;

    public DiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DiscoverBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Local field count 1 matches the single observed field, the toolbar binding at
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (ViewToolbarBase) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (MafTextView) bindings[5]
            , (MafTextView) bindings[3]
            , (MafTextView) bindings[4]
        );
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is left for toolbar changes, set in
            // onChangeToolbar.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ViewToolbarBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ViewToolbarBase Toolbar, int fieldId) {
        // Only a change reported for all fields (BR._all) counts. It sets 0x1 and returns true to
        // report the change; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flags are cleared before the child runs its own pending bindings. This class binds
        // no views itself.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

}
