/*
 * Binds the search toolbar by mapping its tree once into a 9-slot array. The array holds the root,
 * the included title layout and seven views found by id, and the slots are passed to the abstract
 * parent in that parent's parameter order. A dirty-flag long is set by invalidateAll, raised when
 * the title binding reports a change, and cleared by executeBindings. Invalidation, pending
 * checks, the lifecycle owner and execution are each passed on to the title binding, so both
 * rebind together.
 */
package app.elbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

import com.teldatec.identity.BR;

public class FtgHomeSearchBindingImpl extends FtgHomeSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the toolbar root, slot 1 the included title, and slots 2 to 8 the views listed
        // in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"ftg_view_home_title"},
            new int[] {1},
            new int[] {R.layout.ftg_view_home_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftg_iv_cross, 2);
        sViewsWithIds.put(R.id.ftg_iv_back, 3);
        sViewsWithIds.put(R.id.ftg_tv_title, 4);
        sViewsWithIds.put(R.id.ftg_view_as_separator, 5);
        sViewsWithIds.put(R.id.ftg_view_at_right, 6);
        sViewsWithIds.put(R.id.ftg_search_view, 7);
        sViewsWithIds.put(R.id.ftg_tv_at_right, 8);
    }

    public FtgHomeSearchBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 must match the highest slot number, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FtgHomeSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: slot 3, the back icon, goes first,
        // and slot 0 becomes the ftgToolbarRoot field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (FtgStoreLabelBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        setContainedBinding(this.titleInclude);
        // The root is already held in ftgToolbarRoot, so no separate root field is kept here.
        this.ftgToolbarRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: a new instance starts with all bits set, this call sets them to 0x2,
                // and the title binding is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A title with pending work makes this binding report pending work too.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title the same lifecycle owner as this binding.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((FtgStoreLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(FtgStoreLabelBinding TitleInclude, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    // Bit 0x1 is the one onFieldChange raises when the title reports a change for
                    // all fields.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the title is bound, so a change raised while executeBindingsOn runs
            // leaves a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
