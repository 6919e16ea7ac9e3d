/*
 * Binds a share-points redemption sheet to seven variables whose names (open, favourite,
 * storeHours and so on) differ from the base fields that hold them. Each setter stores its value
 * in a PaymentBottomSheetBaseBinding field, ORs its own bit into dirtyFlags, notifies listeners
 * and requests a rebind. executeBindings then takes and clears the flags, formats two resource
 * strings, sets four labels and toggles two layouts. It touches each view only when one of that
 * view's bits, or the invalidate-all bit 0x80, is set.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class ShareRedemptionBinding extends PaymentBottomSheetBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @NonNull
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Views with no expressions are found by id and placed in slots 7 to 10. Slots 1 to 6, and
        // the root in slot 0, are filled from the tree's binding tags.
        viewIds.put(R.id.tv_you_are_saying, 7);
        viewIds.put(R.id.parent_of_sub_total_and_count_under_redeem_view, 8);
        viewIds.put(R.id.tv_basket_total_amount_lbl, 9);
        viewIds.put(R.id.tv_share_redemption, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 open, 0x2 headerText, 0x4 storeHours, 0x8 favourite, 0x10 storeAddress, 0x20
     * storePhone, 0x40 storeName, 0x80 invalidate all. executeBindings also ORs 0x100 to 0x800
     * into its local copy.
     */
    private long dirtyFlags = -1L;

    public ShareRedemptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private ShareRedemptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not in slot order, so each
        // slot must stay aligned with its parameter.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[9]
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[6]
                , (MafTextView) bindings[10]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[7]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                );
        this.dineInTitleView.setTag(null);
        this.paymentLabelView.setTag(null);
        // The root is held only in this class. Its tag is cleared like the bound views' tags
        // before setRootTag attaches this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView.setTag(null);
        this.headerView.setTag(null);
        this.payLayout.setTag(null);
        this.receiptLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate bit. Every mask in executeBindings includes this bit, so
            // the next pass rewrites all six bound views.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Casts are unchecked, so a matched id with a value of the wrong type throws
        // ClassCastException. An unknown id returns false and stores nothing.
        if (BR.open == variableId) {
            setOpen((Boolean) variable);
        }
        else if (BR.headerText == variableId) {
            setHeaderText((String) variable);
        }
        else if (BR.storeHours == variableId) {
            setStoreHours((String) variable);
        }
        else if (BR.favourite == variableId) {
            setFavourite((Boolean) variable);
        }
        else if (BR.storeAddress == variableId) {
            setStoreAddress((String) variable);
        }
        else if (BR.storePhone == variableId) {
            setStorePhone((String) variable);
        }
        else if (BR.storeName == variableId) {
            setStoreName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOpen(@Nullable Boolean Open) {
        // open is kept in the base's splitEnabled field and later drives payLayout's visibility.
        this.splitEnabled = Open;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.open);
        super.requestRebind();
    }
    @Override
    public void setHeaderText(@Nullable String HeaderText) {
        this.headerText = HeaderText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerText);
        super.requestRebind();
    }
    public void setStoreHours(@Nullable String StoreHours) {
        // Store hours go into the base's title field and are read back as the share_pts format
        // argument.
        this.title = StoreHours;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.storeHours);
        super.requestRebind();
    }
    public void setFavourite(@Nullable Boolean Favourite) {
        // favourite is kept in payEnabled and later drives receiptLayout's visibility.
        this.payEnabled = Favourite;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.favourite);
        super.requestRebind();
    }
    @Override
    public void setStoreAddress(@Nullable String StoreAddress) {
        // The address goes into subtitle and is the second redeemed_points argument, so changing
        // it also reformats amountView with the current store name.
        this.subtitle = StoreAddress;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.storeAddress);
        super.requestRebind();
    }
    public void setStorePhone(@Nullable String StorePhone) {
        this.labelText = StorePhone;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.storePhone);
        super.requestRebind();
    }
    public void setStoreName(@Nullable String StoreName) {
        // The store name goes into amountText and is the first redeemed_points argument.
        this.amountText = StoreName;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.storeName);
        super.requestRebind();
    }

    // The base's setters, under the names this layout's variables carry.
    @Override
    public void setSplitEnabled(@Nullable Boolean splitEnabled) {
        setOpen(splitEnabled);
    }
    @Override
    public void setPayEnabled(@Nullable Boolean payEnabled) {
        setFavourite(payEnabled);
    }
    @Override
    public void setLabelText(@Nullable String labelText) {
        setStorePhone(labelText);
    }
    @Override
    public void setAmountText(@Nullable String amountText) {
        setStoreName(amountText);
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        setStoreAddress(subtitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared in one locked step. A setter that runs during this pass sets
        // its bit again and requests another pass, so its change is picked up then.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean open = this.splitEnabled;
        java.lang.String headerText = this.headerText;
        java.lang.String storeHours = this.title;
        java.lang.Boolean favourite = this.payEnabled;
        java.lang.String storeAddress = this.subtitle;
        java.lang.String storePhone = this.labelText;
        java.lang.String storeName = this.amountText;
        java.lang.String androidStringSharePtsStoreHours = null;
        int openViewVISIBLEViewGONE = 0;
        java.lang.String androidStringRedeemedPointsStoreNameStoreAddress = null;
        int faviewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x81L) != 0) {
                    // safeUnbox turns a null Boolean into false, so a null open hides payLayout.
                    // Example: setOpen(true) leaves the flags at 0x1; 0x1 & 0x81 is non-zero, so
                    // payLayout gets View.VISIBLE.
                    boolean openJavaLangBooleanFalse = ViewDataBinding.safeUnbox(open);
                    if((dirtyFlags & 0x81L) != 0) {
                        if(openJavaLangBooleanFalse) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // Open ? VISIBLE : GONE
                        openViewVISIBLEViewGONE = openJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x84L) != 0) {
                    // Resolved through paymentLabelView's resources, with the store hours as the
                    // format argument.
                    androidStringSharePtsStoreHours = this.paymentLabelView.getResources().getString(R.string.share_pts, storeHours);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                    // The same null-to-false rule applies here: a null favourite leaves
                    // receiptLayout GONE.
                    boolean favouriteJavaLangBooleanFalse = ViewDataBinding.safeUnbox(favourite);
                    if((dirtyFlags & 0x88L) != 0) {
                        if(favouriteJavaLangBooleanFalse) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // Favourite ? VISIBLE : GONE
                        faviewVISIBLEViewGONE = favouriteJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // 0xd0 is 0x80 | 0x40 | 0x10, so a change to the store name or the address, or
        // invalidate-all, rebuilds the text. Example: after setStoreAddress alone the flags are
        // 0x10; 0x10 & 0xd0 = 0x10, so both arguments are read again.
        if ((dirtyFlags & 0xd0L) != 0) {
                    androidStringRedeemedPointsStoreNameStoreAddress = this.amountView.getResources().getString(R.string.redeemed_points, storeName, storeAddress);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.dineInTitleView, headerText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.paymentLabelView, androidStringSharePtsStoreHours);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, androidStringRedeemedPointsStoreNameStoreAddress);
        }
        // 0xa0 is invalidate-all plus the storePhone bit; the phone is shown as-is in headerView.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.headerView, storePhone);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.payLayout.setVisibility(openViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.receiptLayout.setVisibility(faviewVISIBLEViewGONE);
        }
    }
}
