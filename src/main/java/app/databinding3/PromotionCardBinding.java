/*
 * Binds a promotion card layout rooted in a ConstraintLayout, passing a card view, image, content
 * layout, download icon, two text views and a catalog button to ItemPromotionDetailBinding.
 * mapBindings fills an eight-slot array from sViewsWithIds, and slot 0, the root, is kept in
 * rootLayout. There are no variables and no observed fields. The only state is a dirty flag that
 * invalidateAll sets and executeBindings clears, so a rebind changes nothing on screen.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class PromotionCardBinding extends ItemPromotionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Seven ids map to slots 1 to 7; the constructor's array size 8 adds the root slot.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.promotion_card_layout, 1);
        sparseIntArray.put(R.id.iv_promotion_image, 2);
        sparseIntArray.put(R.id.layout_content, 3);
        sparseIntArray.put(R.id.iv_download_promotion, 4);
        sparseIntArray.put(R.id.tv_promotion_label, 5);
        sparseIntArray.put(R.id.tv_promotion_validity, 6);
        sparseIntArray.put(R.id.btn_view_catalog, 7);
    }

    public PromotionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero observed fields.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    private PromotionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order; for example slot 7,
        // the button, comes first.
        super(bindingComponent, root, 0, (MafButton) bindings[7], (AppCompatImageView) bindings[4], (ImageView) bindings[2], (RelativeLayout) bindings[3], (CardView) bindings[1], (MafTextView) bindings[5], (MafTextView) bindings[6]);
        // -1 is immediately replaced with 1 in invalidateAll.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clearing the root tag frees it, and setRootTag then stores this binding against root for
        // later lookup.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
