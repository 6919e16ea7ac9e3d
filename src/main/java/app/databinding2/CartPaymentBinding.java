/*
 * Binds the cart payment screen's views to two variables, an adapter and a loading flag, and
 * drives three nested bindings for included layouts. The constructor fills a slot array by walking
 * the view tree, hands the slots to the base class, registers the nested bindings and marks
 * everything dirty. Setters and change callbacks OR bits into mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings later takes and clears those bits, applies only the views
 * whose bits are set, then runs the nested bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach the same three nested bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.basket.BasketItemsAdapter;
import com.teldatec.identity.BR;

import com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView;
import com.jalladex.carrefour.instore.ui.customview.payment.TermsAndConditionsView;
import com.jalladex.carrefouruae.fendemex.R;
import com.cysanex.base.utils.LoadingContentContainer;
import com.teldatec.features.payment.view.non_hosted_cyberource.InstoreSaveCreditCardWebView;

public class CartPaymentBinding extends PaymentSummaryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Fourteen slots, indexes 0 to 13, match the slot count passed to mapBindings below; each
        // include or id entry names the slot its view or nested binding lands in.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // The view in slot 1 holds two included layouts, whose bindings go to slots 6 and 7.
        includedLayouts.setIncludes(1,
            new String[] {"row_draderex", "view_bottomsheet_checkout_msg"},
            new int[] {6, 7},
            new int[] {com.jalladex.carrefouruae.fendemex.R.layout.row_draderex,
                com.jalladex.carrefouruae.fendemex.R.layout.view_bottomsheet_checkout_msg});
        // The toolbar in slot 2 holds one included layout, whose binding goes to slot 5.
        includedLayouts.setIncludes(2,
            new String[] {"view_toolbar"},
            new int[] {5},
            new int[] {com.jalladex.carrefouruae.fendemex.R.layout.view_toolbar});
        // These views are found by resource id rather than by binding tag, and each entry gives
        // the slot the view fills.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_msg, 8);
        viewIdMap.put(R.id.ll_bottom_view, 9);
        viewIdMap.put(R.id.view_user_agreement, 10);
        viewIdMap.put(R.id.view_bottom_amount, 11);
        viewIdMap.put(R.id.loading_content_container, 12);
        viewIdMap.put(R.id.webview_save_creditcard, 13);
    }
    // views
    @Nullable
    private final RelativeLayout mboundView1;
    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * mapBindings walks root once and returns the slot array that the private constructor casts
     * into typed fields.
     */
    public CartPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    private CartPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange. The
        // casts follow the slot numbers in the static tables, so changing a layout's includes or
        // ids means changing these indexes too.
        super(bindingComponent, root, 3
            , (ViewToolbarBase) bindings[5]
            , (LinearLayout) bindings[9]
            , (LoadingContentContainer) bindings[12]
            , (Toolbar) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (BottomTotalAmountView) bindings[11]
            , (RelativeLayout) bindings[3]
            , (EmptyStateBaseBinding) bindings[7]
            , (RecyclerView) bindings[4]
            , (BagInfoBase) bindings[6]
            , (TermsAndConditionsView) bindings[10]
            , (InstoreSaveCreditCardWebView) bindings[13]
            );
        // Registering a nested binding makes this binding its parent, so its rebinds run through
        // this binding's executeBindings.
        setContainedBinding(this.emptyStateBinding);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker used to find the view while mapping; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar.setTag(null);
        this.footerLayout.setTag(null);
        setContainedBinding(this.reviewBinding);
        this.itemsList.setTag(null);
        setContainedBinding(this.addCardContent);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment, not OR. Bit 0x20 alone makes both masks in executeBindings match, so
                // a full rebind reapplies both the footer visibility and the adapter.
                mDirtyFlags = 0x20L;
        }
        emptyStateBinding.invalidateAll();
        addCardContent.invalidateAll();
        reviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first, then each nested binding in
        // turn; the first true answer ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (addCardContent.hasPendingBindings()) {
            return true;
        }
        if (reviewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id and returns false for any other id, so a caller can tell the variable
        // was not taken here; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BasketItemsAdapter) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BasketItemsAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is read only through mask 0x28 in executeBindings, so setting the adapter
            // touches the item list and not the footer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized(this) {
            // Bit 0x10 is read only through mask 0x30, which limits the rebind to the footer's
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed down so the nested bindings observe with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        addCardContent.setLifecycleOwner(lifecycleOwner);
        reviewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the handler; any id outside 0 to 2 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDradeRexBinding((ViewToolbarBase) object, fieldId);
            case 1 :
                return onChangeBottomSheetBinding((BagInfoBase) object, fieldId);
            case 2 :
                return onChangeToolbarBinding((EmptyStateBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDradeRexBinding(ViewToolbarBase DradeRexBinding, int fieldId) {
        // The three handlers share one rule: only a whole-object change, BR.all, sets that
        // handler's bit (0x1, 0x2 or 0x4) and returns true, and other field ids are ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetBinding(BagInfoBase BottomSheetBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(EmptyStateBaseBinding ToolbarBinding, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during the
        // rebind sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released; the values used are the ones present at this
        // moment.
        BasketItemsAdapter viewModel = this.viewModel;
        Boolean isLoading = this.isLoading;
        int viewModelViewVISIBILITYViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;

        // Mask 0x30 means isLoading (0x10) or a full invalidate (0x20). Example: after
        // setIsLoading(true) alone the flags are 0x10, so this block runs and picks VISIBLE, while
        // 0x10 & 0x28 is 0 and the adapter is left as is.
        if ((dirtyFlags & 0x30L) != 0) {

            // safeUnbox turns a null Boolean into false, so a null loading flag hides the footer.
            androidxDatabindingViewDataBindingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                viewModelViewVISIBILITYViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // footerLayout is VISIBLE while isLoading is true and GONE otherwise.
            this.footerLayout.setVisibility(viewModelViewVISIBILITYViewGONEViewVISIBLE);
        }
        // Mask 0x28 means viewModel (0x8) or a full invalidate (0x20); a null viewModel is passed
        // straight to setAdapter.
        if ((dirtyFlags & 0x28L) != 0) {

            this.itemsList.setAdapter(viewModel);
        }
        // The nested bindings run after this binding's own views, in this fixed order.
        executeBindingsOn(emptyStateBinding);
        executeBindingsOn(addCardContent);
        executeBindingsOn(reviewBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBagInfo
        flag 1 (0x2L): addCardContent
        flag 2 (0x4L): reviewBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
