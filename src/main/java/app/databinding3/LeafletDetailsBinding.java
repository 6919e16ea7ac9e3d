/*
 * Binds the leaflet details layout to the view fields of BannerImagesBinding. These are two
 * FrameLayout containers, four image views, a RelativeLayout switch area, a validity label and the
 * LinearLayout in slot 0. VIEW_IDS places eight views by id into slots 1 to 8 of the array
 * mapBindings fills. The private constructor casts each slot in the order the parent constructor
 * takes them. No variables exist, so the dirty flag only moves between 0x1 and 0.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LeafletDetailsBinding extends BannerImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_switch_btn, 1);
        VIEW_IDS.put(R.id.tv_validity, 2);
        VIEW_IDS.put(R.id.leafletView, 3);
        VIEW_IDS.put(R.id.plpview, 4);
        VIEW_IDS.put(R.id.download, 5);
        VIEW_IDS.put(R.id.share, 6);
        VIEW_IDS.put(R.id.container, 7);
        VIEW_IDS.put(R.id.banner_container, 8);
    }

    public LeafletDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length: slot 0 plus the eight entries of VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, NO_INCLUDES, VIEW_IDS));
    }
    private LeafletDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order; example: slot 8 (the
        // banner container) goes first and slot 2 (the validity label) last.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (MafTextView) bindings[2]
            );
        // The other views are found by id, so only the slot 0 view, contentContainer, has its tag
        // cleared.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id reports success even though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
