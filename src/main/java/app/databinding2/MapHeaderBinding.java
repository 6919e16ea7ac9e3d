/*
 * Binds a header layout whose root holds two included layouts plus one text view, and forwards all
 * binding work to the two nested bindings. The constructor maps four slots, registers the nested
 * bindings as children and marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each then reach headerLayout and listLayout as well as
 * this object's own dirty bits. A whole-object change reported by either nested binding sets a bit
 * here, and the next executeBindings clears all bits and runs both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;
import app.instore.databinding.ScanHeaderBinding;
import app.instore.databinding.StoreDetailsBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class MapHeaderBinding extends MapHeaderBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The root in slot 0 holds both includes; their bindings land in slots 1 and 2, and the
        // text view found by id takes slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
            new String[] {"layout_map_header", "layout_map_and_list"},
            new int[] {1, 2},
            new int[] {com.jalladex.carrefour.instore.style.R.layout.layout_map_header,
                com.jalladex.carrefour.instore.style.R.layout.layout_map_and_list});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_shoponapp, 3);
    }

    public MapHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private MapHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[0]
            , (ScanHeaderBinding) bindings[1]
            , (StoreDetailsBinding) bindings[2]
            , (MafTextView) bindings[3]
            );
        this.container.setTag(null);
        // Registering both as children makes their rebinds run through this binding.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.listLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 marks a full refresh; the nested bindings are invalidated too, so they
                // also rebind.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits come first, then headerLayout, then listLayout; the first
        // pending one answers true.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 maps to listLayout (bit 0x1) and id 1 to headerLayout (bit 0x2). Only BR.all sets a
        // bit, and other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeListLayout((StoreDetailsBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((ScanHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListLayout(StoreDetailsBinding ListLayout, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(ScanHeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All bits are cleared at once because no view of this binding reads a variable; the
        // nested bindings do the work, header first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(listLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listLayout
        flag 1 (0x2L): headerLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
