/*
 * Binds the my-club layout: a ConstraintLayout root holding nineteen id-mapped views, among them
 * cashback, points, barcode, card number, coupon and Compose views, exposed through
 * ClubBaseBinding's fields. There are no variables and no observed fields, so each binding pass
 * only clears the dirty flag. mapBindings fills a twenty-slot array, slot 0 being the root and
 * slots 1 to 19 following the id table, and the private constructor passes those slots to the
 * superclass in its own parameter order.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public class MyClubBinding3 extends ClubBaseBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set so the binding stays pending until the first pass; invalidateAll
     * resets it to 1.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.error_layout, 1);
        viewsWithIds.put(R.id.my_club_view, 2);
        viewsWithIds.put(R.id.cashback_holder, 3);
        viewsWithIds.put(R.id.ll_myclub_logo_view, 4);
        viewsWithIds.put(R.id.image_mshare_logo_horizontal, 5);
        viewsWithIds.put(R.id.earn_more_text_horizontal, 6);
        viewsWithIds.put(R.id.textview_myclub_cashback, 7);
        viewsWithIds.put(R.id.my_club_points_value_text_view, 8);
        viewsWithIds.put(R.id.textview_currency_lbp, 9);
        viewsWithIds.put(R.id.layout_barcode_holder, 10);
        viewsWithIds.put(R.id.my_club_barcode_image, 11);
        viewsWithIds.put(R.id.my_club_card_number_text, 12);
        viewsWithIds.put(R.id.textview_copy_barcode, 13);
        viewsWithIds.put(R.id.rewardComposeView, 14);
        viewsWithIds.put(R.id.cashback_coupons_holder, 15);
        viewsWithIds.put(R.id.my_coupons_card_view, 16);
        viewsWithIds.put(R.id.imageview_myclub_coupon_icon, 17);
        viewsWithIds.put(R.id.textview_myclub_coupon_text, 18);
        viewsWithIds.put(R.id.textview_myclub_coupon_subtext, 19);
    }

    public MyClubBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must cover slot 19, the highest slot in the id table, plus the root at slot
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    private MyClubBinding3(DataBindingComponent bindingComponent,
                           View root, Object[] bindings) {
        // Superclass views with no counterpart here receive null, so those fields hold null in
        // this binding; each remaining argument must use the slot given for its id above.
        super(bindingComponent, root, 0, (LinearLayout) bindings[15],
                (LinearLayout) bindings[3], (MafTextView) bindings[6],
                (View) bindings[1], (AppCompatImageView) bindings[5], (ImageView) bindings[17],
                (LinearLayout) bindings[10], (LinearLayout) bindings[4], (ImageView) bindings[11],
                null, (NumericalTextView) bindings[12], null, (NumericalTextView) bindings[8],
                (CardView) bindings[2], null, (CardView) bindings[16], (ComposeView) bindings[14],
                (MafTextView) bindings[13], (MafTextView) bindings[9], (MafTextView) bindings[7],
                (MafTextView) bindings[19], (MafTextView) bindings[18]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root after mapping; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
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
            // Returns true while any flag bit is set.
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set without storing anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are reset; no view is touched.
            this.dirtyFlags = 0;
            return;
        }
    }
}
