/*
 * Concrete binding for the club screen layout, built on MyClubCardBinding2. The public constructor
 * has the library walk the inflated layout into a 25-slot array, then casts each slot into the
 * base constructor. The layout has no variables or observed fields. As a result the dirty-flag
 * methods only track whether a rebind is queued, and executeBindings has nothing to bind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.loyalty.ui.holder.MyServicesViewHolder;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public class MyClubFragmentBinding extends MyClubCardBinding2 {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; slots 0 to 2 are absent because the
     * library finds those views by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.error_layout, 3);
        sViewsWithIds.put(R.id.layout_mshare_link, 4);
        sViewsWithIds.put(R.id.layout_myclub_coupons, 5);
        sViewsWithIds.put(R.id.my_club_view, 6);
        sViewsWithIds.put(R.id.club_card_view, 7);
        sViewsWithIds.put(R.id.layout_myclub_points_main, 8);
        sViewsWithIds.put(R.id.ll_myclub_logo_view, 9);
        sViewsWithIds.put(R.id.image_mshare_logo_horizontal, 10);
        sViewsWithIds.put(R.id.earn_more_text_horizontal, 11);
        sViewsWithIds.put(R.id.my_club_points_layout, 12);
        sViewsWithIds.put(R.id.my_club_points_label, 13);
        sViewsWithIds.put(R.id.my_club_points_value_text_view, 14);
        sViewsWithIds.put(R.id.layout_converted_point, 15);
        sViewsWithIds.put(R.id.my_club_money_text, 16);
        sViewsWithIds.put(R.id.textview_my_club_money_value, 17);
        sViewsWithIds.put(R.id.my_club_barcode_image, 18);
        sViewsWithIds.put(R.id.my_club_card_number_text, 19);
        sViewsWithIds.put(R.id.textview_press_hold, 20);
        sViewsWithIds.put(R.id.rewardComposeView, 21);
        sViewsWithIds.put(R.id.button_transaction_history, 22);
        sViewsWithIds.put(R.id.layout_myclub_services, 23);
        sViewsWithIds.put(R.id.coordinatelayout_snackbar, 24);
    }

    /**
     * Two tagged views kept only here, since the base constructor has no parameters for them.
     */
    private final RelativeLayout mLayoutRoot;
    private final LinearLayout mLayoutCoupons;

    /**
     * All bits are set at the start, so hasPendingBindings reports true even before the
     * constructor's invalidateAll lowers the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MyClubFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the array size, one slot for each index from 0 to 24 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private MyClubFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] ibviews) {
        // Passes 0 observed fields. The three null arguments leave those base fields null for this
        // layout, so code using them must check for null.
        super(bindingComponent, root, 0
                , (MafButton) ibviews[22]
                , (CardView) ibviews[7]
                , (CoordinatorLayout) ibviews[24]
                , (MafTextView) ibviews[11]
                , (View) ibviews[3]
                , (AppCompatImageView) ibviews[10]
                , (RelativeLayout) ibviews[15]
                , (View) ibviews[4]
                , (View) ibviews[5]
                , (LinearLayout) ibviews[8]
                , (MyServicesViewHolder) ibviews[23]
                , (LinearLayout) ibviews[9]
                , (ImageView) ibviews[18]
                , null
                , (NumericalTextView) ibviews[19]
                , null
                , (MafTextView) ibviews[16]
                , (MafTextView) ibviews[13]
                , (LinearLayout) ibviews[12]
                , (NumericalTextView) ibviews[14]
                , (NestedScrollView) ibviews[6]
                , null
                , (SwipeRefreshLayout) ibviews[0]
                , (ComposeView) ibviews[21]
                , (NumericalTextView) ibviews[17]
                , (MafTextView) ibviews[20]
        );
        this.mLayoutRoot = (RelativeLayout) ibviews[1];
        // The tags that located slots 1, 2 and 0 during mapping are cleared once the views are
        // captured.
        this.mLayoutRoot.setTag(null);
        this.mLayoutCoupons = (LinearLayout) ibviews[2];
        this.mLayoutCoupons.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Ties the root view to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Runs last so every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; 0x1 is the only flag this layout uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; with no variables there is nothing to write into the views.
            mDirtyFlags = 0;
        }
    }

}
