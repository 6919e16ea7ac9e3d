/*
 * Binds a scan cart sheet layout whose slot-0 view and a RelativeLayout inside it hold three
 * included layouts, plus a sheet controller view and a content FrameLayout found by id. The
 * constructor maps seven slots, registers the three nested bindings as children and marks
 * everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * handle this object's own dirty bits and then forward to itemsView, emptyView and progressView. A
 * whole-object change reported by one of three observed fields sets a bit that the next
 * executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;
import app.instore.databinding.AbstractAddUpdateBasketBinding;

import com.jalladex.carrefouruae.fendemex.R;

import fendemex.databinding.ScanningStateFragmentBinding;
import fendemex.databinding.ScanningStatusBinding;

public class ScanCartSheetBinding extends ListContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slot 0 holds one include, whose binding goes to slot 4; slot 1 holds two, going to slots
        // 2 and 3. The last include's layout comes from a different resources class than the other
        // two.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, 
            new String[] {"scng_view_scanitem_basketcount"},
            new int[] {4},
            new int[] {com.jalladex.carrefouruae.scanning.R.layout.scng_view_scanitem_basketcount});
        includedLayouts.setIncludes(1, 
            new String[] {"view_product_scanning_messages", "scng_row_cart_single_item"},
            new int[] {2, 3},
            new int[] {com.jalladex.carrefouruae.scanning.R.layout.view_product_scanning_messages,
                com.jalladex.carrefour.instore.style.R.layout.scng_row_cart_single_item});
        // The sheet controller goes to slot 5 as a plain View, and the content container goes to
        // slot 6.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_sheetController, 5);
        viewIdMap.put(R.id.content_container, 6);
    }

    public ScanCartSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ScanCartSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching ids 0 to 2 in onFieldChange. The casts follow the
        // slot numbers above, so any change to the layout tables must update these indexes.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[6]
            , (AbstractAddUpdateBasketBinding) bindings[3]
            , (ScanningStateFragmentBinding) bindings[4]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (ScanningStatusBinding) bindings[2]
            , (View) bindings[5]
            );
        // Each registered nested binding rebinds through this binding's executeBindings.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.progressView);
        // Clearing these tags removes markers that are needed only while mapping.
        this.actionLayout.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.itemsView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 marks a full refresh; the nested bindings are invalidated as well, so
                // each rebinds on the next pass.
                mDirtyFlags = 0x8L;
        }
        itemsView.invalidateAll();
        emptyView.invalidateAll();
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This object's bits are checked first, then itemsView, emptyView and progressView; the
        // first pending one returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemsView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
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
        // The same owner is passed to the three nested bindings, so they observe on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemsView.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 goes to the itemsView handler (bit 0x1), id 1 to the summary handler (0x2) and id 2
        // to the messages handler (0x4); anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemsView((ScanningStatusBinding) object, fieldId);
            case 1 :
                return onChangeSummaryView((AbstractAddUpdateBasketBinding) object, fieldId);
            case 2 :
                return onChangeMessagesView((ScanningStateFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsView(ScanningStatusBinding ItemsView, int fieldId) {
        // Only a whole-object change (BR.all) sets a bit. Any other field id is
        // ignored and returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryView(AbstractAddUpdateBasketBinding SummaryView, int fieldId) {
        // Same rule as the handler above: only BR.all marks bit 0x2.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessagesView(ScanningStateFragmentBinding MessagesView, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing all bits at once is enough, since no view of this binding reads a value; the
        // nested bindings do the work in a fixed order.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemsView);
        executeBindingsOn(emptyView);
        executeBindingsOn(progressView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemsView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): progressView
        flag 3 (0x8L): null
    flag mapping end*/
}
