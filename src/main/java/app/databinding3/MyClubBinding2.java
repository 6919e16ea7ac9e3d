/*
 * Concrete binding that feeds two nullable String variables into text views and otherwise wires
 * the inflated layout into MyClubServicesBinding. Each setter stores its value in the inherited
 * field, sets its own dirty bit, notifies property observers and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and writes only the views whose
 * bits are set. Slots 0 to 3 are missing from sViewsWithIds and are found through their binding
 * tags, which the constructor then clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

/**
 * Binds two string labels into countView and priceView through TextBindingAdapter. Dirty bits: 0x2
 * for the primaryLabel field, 0x1 for the secondaryLabel field, 0x4 for a full rebind.
 */
public class MyClubBinding2 extends MyClubServicesBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 4 because slots 0 to 3 are filled from binding tags rather than ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeem_expand_view, 4);
        sViewsWithIds.put(R.id.myclub_heading, 5);
        sViewsWithIds.put(R.id.card_view_my_club_discount, 6);
        sViewsWithIds.put(R.id.layout_myclub_discount, 7);
        sViewsWithIds.put(R.id.imageview_myclub_list_icon, 8);
        sViewsWithIds.put(R.id.textview_myclub_list_text, 9);
        sViewsWithIds.put(R.id.textview_myclub_list_subtext, 10);
        sViewsWithIds.put(R.id.textview_myclub_list_redeem, 11);
        sViewsWithIds.put(R.id.textview_myclub_list_remove, 12);
        sViewsWithIds.put(R.id.my_voucher_card_view, 13);
        sViewsWithIds.put(R.id.imageview_myclub_voucher_icon, 14);
        sViewsWithIds.put(R.id.textview_myclub_voucher_text, 15);
        sViewsWithIds.put(R.id.textview_myclub_voucher_subtext, 16);
        sViewsWithIds.put(R.id.my_coupons_card_view, 17);
        sViewsWithIds.put(R.id.imageview_myclub_coupon_icon, 18);
        sViewsWithIds.put(R.id.textview_myclub_coupon_text, 19);
        sViewsWithIds.put(R.id.textview_myclub_coupon_subtext, 20);
    }

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4; either way
     * hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout discountLayout;

    public MyClubBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root and the three tagged views at 0 to 3, then the views found by id at 4
        // to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MyClubBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView) bindings[3]
            , (com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[15]
            );
        this.rowOne.setTag(null);
        // discountLayout is held here rather than by the superclass; the code shown uses it only
        // to clear its tag.
        this.discountLayout = (android.widget.LinearLayout) bindings[1];
        this.discountLayout.setTag(null);
        this.countView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 370 routes to secondaryLabel and 52 to primaryLabel; a non-String value throws
        // ClassCastException at the cast.
        if (370 == variableId) {
            setSecondaryLabel((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setPrimaryLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryLabel(@Nullable String PrimaryLabel) {
        // executeBindings sends this field to countView under bit 0x2.
        this.primaryLabel = PrimaryLabel;
        synchronized(this) {
            // OR keeps bits already pending, so setting both labels before the pass runs leaves
            // 0x3 and one pass updates both views.
            mDirtyFlags |= 0x2L;
        }
        // 52 is the same id that setVariable accepts for this property.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setSecondaryLabel(@Nullable String SecondaryLabel) {
        // executeBindings sends this field to priceView under bit 0x1.
        this.secondaryLabel = SecondaryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 370 matches the id that setVariable uses for secondaryLabel.
        notifyPropertyChanged(370);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter called during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals after the flags are taken, so both writes below use the
        // same snapshot.
        java.lang.String primaryLabel = this.primaryLabel;
        java.lang.String secondaryLabel = this.secondaryLabel;

        // 0x6 = 0x4 | 0x2: a full rebind or a new primaryLabel. A null label is passed straight
        // to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, primaryLabel);
        }
        // 0x5 = 0x4 | 0x1: a full rebind or a new secondaryLabel.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, secondaryLabel);
        }
    }
}
