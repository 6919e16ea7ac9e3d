/*
 * Binds a bottom sheet layout that includes two child layouts, view_bottomsheet_shareamount and
 * view_payandgo, to store-detail variables. Each setter stores a value, sets one bit in
 * dirtyFlags, notifies listeners and requests a rebind. executeBindings then copies the bits,
 * derives visibilities from two Boolean variables and text for three views, forwards one string to
 * the included storeActions binding, and runs both child bindings. Invalidation, pending checks
 * and the lifecycle owner are all passed on to the two children, so parent and children stay in
 * step.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.BR;

public class PaymentBottomSheetBinding extends StoreDetailsBinding2 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Both includes sit inside the view at slot 1 and take slots 6 and 7 of the 22-slot array.
        // mapBindings puts each included layout's binding into its slot, and the constructor casts
        // those slots to the two child binding types.
        includes = new IncludedLayouts(22);
        includes.setIncludes(1
                , new String[]{"view_bottomsheet_shareamount", "view_payandgo"}
                , new int[]{6, 7}
                , new int[]{R.layout.view_bottomsheet_shareamount, R.layout.view_payandgo});
        // Ids fill slots 8 to 21. With the root at 0, the include parent at 1, views at 2 to 5 and
        // the includes at 6 and 7, this covers all 22 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_bg, 8);
        viewsWithIds.put(R.id.view_shadow, 9);
        viewsWithIds.put(R.id.dineInMenu, 10);
        viewsWithIds.put(R.id.dineInImage, 11);
        viewsWithIds.put(R.id.dineInTitle, 12);
        viewsWithIds.put(R.id.dineInDescription, 13);
        viewsWithIds.put(R.id.changeDineInButton, 14);
        viewsWithIds.put(R.id.divider, 15);
        viewsWithIds.put(R.id.rl_grand_total, 16);
        viewsWithIds.put(R.id.tv_basket_total_amount_lbl, 17);
        viewsWithIds.put(R.id.ll_payview, 18);
        viewsWithIds.put(R.id.ll_receipt, 19);
        viewsWithIds.put(R.id.tv_e_receipt, 20);
        viewsWithIds.put(R.id.progressbar_payment, 21);
    }

    @NonNull
    private final FrameLayout containerLayout;

    /**
     * Pending-change bits: 0x1 and 0x2 are for the two included bindings, 0x4 to 0x80 for the six
     * variables, and 0x100 for full invalidation. Bits from 0x200 up are set only in the local
     * copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public PaymentBottomSheetBinding(@NonNull
                                     DataBindingComponent bindingComponent,
                                     @NonNull
                                     View view) {
        // The 22 must cover the highest slot index used, which is 21, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, includes, viewsWithIds));
    }

    private PaymentBottomSheetBinding(DataBindingComponent bindingComponent, View  root,
                                      Object[] bindings) {
        // The 2 is the number of local fields watched through onFieldChange: the two included
        // bindings, at local ids 0 and 1.
        super(bindingComponent, root, 2
                , (MafTextView) bindings[5]
                , (MafTextView) bindings[14]
                , (MafTextView) bindings[13]
                , (AppCompatImageView) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (MafTextView) bindings[12]
                , (View) bindings[15]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (ProgressBar) bindings[21]
                , (RelativeLayout) bindings[16]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[17]
                , (MafTextView) bindings[20]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[2]
                , (View) bindings[8]
                , (LinearLayout) bindings[1]
                , (ItemActionBinding) bindings[7]
                , (View) bindings[9]
                , (PaymentBottomSheetBaseBinding) bindings[6]
        );
        this.titleView.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.phoneView.setTag(null);
        this.ratingView.setTag(null);
        this.favouriteView.setTag(null);
        this.footerLinear.setTag(null);
        // Registers both included bindings as contained in this one, so their rebind requests are
        // handled through this binding's pass.
        setContainedBinding(this.itemAction);
        setContainedBinding(this.storeActions);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, the bit that every mask in executeBindings includes, so the next
                // pass redoes all of its work.
                dirtyFlags = 256;
        }
        // The children are invalidated as well, so the executeBindingsOn calls at the end of the
        // next pass rebind them fully.
        storeActions.invalidateAll();
        itemAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending for the whole sheet, because the
        // children's passes run inside this binding's pass.
        if (storeActions.hasPendingBindings()) {
            return true;
        }
        if (itemAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes six ids to their setters and returns false for any other id, so the caller can tell
     * the variable is not used by this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean  variableSet = true;
        if (BR.favourite == variableId) {
            setFavourite((Boolean) variable);
        }
        else if (BR.open == variableId) {
            setOpen((Boolean) variable);
        }
        else if (BR.storeAddress == variableId) {
            setStoreAddress((String) variable);
        }
        else if (BR.storeName == variableId) {
            setStoreName((String) variable);
        }
        else if (BR.storePhone == variableId) {
            setStorePhone((String) variable);
        }
        else if (BR.storeHours == variableId) {
            setStoreHours((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavourite(@Nullable Boolean Favourite) {
        this.isOpen = Favourite;
        synchronized(this) {
            // Each setter owns one bit: 0x4 here, then 0x8, 0x10, 0x20, 0x40 and 0x80 in
            // declaration order. A single change therefore rebinds only the work whose mask
            // contains that bit.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favourite);
        super.requestRebind();
    }
    @Override
    public void setOpen(@Nullable Boolean Open) {
        this.isFavourite = Open;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.open);
        super.requestRebind();
    }
    @Override
    public void setStoreAddress(@Nullable String StoreAddress) {
        this.storePhone = StoreAddress;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.storeAddress);
        super.requestRebind();
    }
    @Override
    public void setStoreName(@Nullable String StoreName) {
        this.storeHours = StoreName;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.storeName);
        super.requestRebind();
    }
    @Override
    public void setStorePhone(@Nullable String StorePhone) {
        this.storeName = StorePhone;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.storePhone);
        super.requestRebind();
    }
    @Override
    public void setStoreHours(@Nullable String StoreHours) {
        this.storeAddress = StoreHours;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.storeHours);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPayViewChanged((ItemActionBinding) object, fieldId);
            case 1 :
                return onBottomSheetChanged((PaymentBottomSheetBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPayViewChanged(ItemActionBinding PayView, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. Any other field id
        // returns false and leaves the bits untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomSheetChanged(PaymentBottomSheetBaseBinding BottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the pending bits and clears the shared field under the lock, so changes made
        // during the pass schedule another one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isOpen = this.isOpen;
        java.lang.Boolean isFavourite = this.isFavourite;
        java.lang.String storePhone = this.storePhone;
        java.lang.String storeHours = this.storeHours;
        java.lang.String storeName = this.storeName;
        java.lang.String storeAddress = this.storeAddress;
        int isFavouriteViewVisibility = 0;
        boolean isFavouriteIsOpen = false;
        int itemActionRootVisibility = 0;
        int isOpenViewVisibility = 0;

        // 0x104 joins the 0x4 variable bit with the full-invalidation bit. safeUnbox turns a null
        // Boolean into false, so a null isOpen leaves ratingView INVISIBLE, which still takes up
        // layout space, rather than GONE.
        if ((dirtyFlags & 0x104L) != 0) {
                boolean isOpenUnboxed = ViewDataBinding.safeUnbox(isOpen);
                if((dirtyFlags & 0x104L) != 0) {
                    // This bit and the other branch bits below record which way each test went, in
                    // the local copy only.
                    dirtyFlags |= ((isOpenUnboxed) ? (0x400L) : (0x200L));
                }
                isOpenViewVisibility = ((isOpenUnboxed)) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                boolean isFavouriteUnboxed = ViewDataBinding.safeUnbox(isFavourite);
                if((dirtyFlags & 0x108L) != 0) {
                    dirtyFlags |= ((isFavouriteUnboxed) ? (0x4000L) : (0x2000L));
                }
                // Example: isFavourite true gives the itemAction root VISIBLE and titleView GONE;
                // false or null gives the reverse. Exactly one of the two views is shown.
                isFavouriteIsOpen = !(isFavouriteUnboxed);
                itemActionRootVisibility = ((isFavouriteUnboxed)) ? (View.VISIBLE) : (View.GONE);
                if((dirtyFlags & 0x108L) != 0) {
                    dirtyFlags |= ((isFavouriteIsOpen) ? (0x1000L) : (0x800L));
                }
                isFavouriteViewVisibility = ((isFavouriteIsOpen)) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x108L) != 0) {
            // titleView gets its visibility here and its text below under a different mask
            // (0x120), so its text can change while it is hidden.
            this.titleView.setVisibility(isFavouriteViewVisibility);
            this.itemAction.getRoot().setVisibility(itemActionRootVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                    // Each text is written only when its own variable bit (0x80, 0x20 or 0x40) or
                    // the full bit is set. Null strings are passed to the adapter as they are.
                    TextViewBindingAdapter.setText(this.phoneView, storeAddress);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                    TextViewBindingAdapter.setText(this.titleView, storeHours);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.ratingView.setVisibility(isOpenViewVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                    TextViewBindingAdapter.setText(this.favouriteView, storeName);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                    // The 0x10 value is not shown in this layout; it goes to the included
                    // storeActions binding, whose setter decides how to display it.
                    this.storeActions.setStoreAddress(storePhone);
        }
        // The children run last, so they see the value forwarded above in the same pass. They are
        // called even when no bit is set here, which leaves each child to act on its own pending
        // state.
        executeBindingsOn(storeActions);
        executeBindingsOn(itemAction);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner goes to both children, so anything they observe follows the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        storeActions.setLifecycleOwner(lifecycleOwner);
        itemAction.setLifecycleOwner(lifecycleOwner);
    }
}
