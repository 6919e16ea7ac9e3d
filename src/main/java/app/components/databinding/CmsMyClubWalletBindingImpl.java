/*
 * Keeps the wallet card's views in step with a MyClubHomeViewModel. setViewModel and LiveData
 * changes only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock, re-reads only the values whose bits are set, re-registers each
 * LiveData under its local field id, and writes the results to the views. The included
 * share-points layout is handled as a nested binding: it is invalidated, checked for pending work,
 * given the lifecycle owner and view model, and executed in the same pass.
 */
package app.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;
import app.myclub.viewholder.ViewBindingAdaptersKt;
import app.home.viewmodel.MyClubHomeViewModel;

import com.jalladex.components.R;
import com.cysanex.base.viewmodel.SingleLiveEvent2;

public class CmsMyClubWalletBindingImpl extends CmsMyClubWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Sixteen binding slots: the root at slot 0 contains one include whose binding lands in
        // slot 12, slots 13 to 15 are views with ids but no expressions, and slots 1 to 11 are
        // tagged views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0, 
            new String[] {"cms_myclub_wallet_share_points_view"},
            new int[] {12},
            new int[] {R.layout.cms_myclub_wallet_share_points_view});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.viewSharePoints, 13);
        viewsWithIds.put(R.id.viewWalletPoints, 14);
        viewsWithIds.put(R.id.guideline1, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public CmsMyClubWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }
    private CmsMyClubWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields are reserved: slot 0 for the included binding and slots 1 to 4 for
        // the four LiveData values, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[11]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
            , (ViewVisibilityUtils) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Each tagged view has its lookup tag cleared once mapBindings has resolved it.
        this.shareIcon.setTag(null);
        this.walletIcon.setTag(null);
        // The root and the inner layout at slot 1 get no public field; slot 1's visibility is
        // driven by shareButtonVisibility.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sharePointsProgress.setTag(null);
        this.walletPointsProgress.setTag(null);
        this.sharePointsValue.setTag(null);
        this.sharePointsLabel.setTag(null);
        this.walletPointsValue.setTag(null);
        this.walletPointsLabel.setTag(null);
        this.walletTitle.setTag(null);
        this.sharePointsTitle.setTag(null);
        // Registers the included binding so its changes arrive as local field 0.
        setContainedBinding(this.shareWalletPointsView);
        setRootTag(root);
        // Starts from bit 0x40, which every section of executeBindings tests, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any other pending bits; 0x40 alone already
                // selects every section.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        shareWalletPointsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts, because executeBindings runs it
        // as well.
        if (shareWalletPointsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and any other id returns false; a non-null value that
        // is not a MyClubHomeViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MyClubHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyClubHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 marks a new view model; like 0x40 it lies in every section's mask, so all
            // views and all LiveData registrations are redone, and a null view model leaves the
            // defaults.
            mDirtyFlags |= 0x20L;
        }
        // The binding is itself observable, so anything watching its viewModel property is told of
        // the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is observed only while a lifecycle owner is set, so the included binding needs
        // the same owner for its own LiveData to update its views.
        shareWalletPointsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to setContainedBinding or updateLiveDataRegistration, and
        // each case sets one bit; for example slot 3 (summaryLoading) sets 0x8, which the 0x68
        // test in executeBindings picks up.
        switch (localFieldId) {
            case 0 :
                return onChangeShareWalletPointsView((ViewVisibilityUtils) object, fieldId);
            case 1 :
                return onChangeViewModelWalletLoading((SingleLiveEvent2<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelWalletBalanceText((SingleLiveEvent2<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSummaryLoading((SingleLiveEvent2<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPointsFormattedText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareWalletPointsView(ViewVisibilityUtils ShareWalletPointsView, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id is ignored and false is
        // returned, and the same rule holds in the four handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies in none of the section masks, so this change only leads to
                    // executeBindingsOn running for the included binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletLoading(SingleLiveEvent2<Boolean> viewModelWalletLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 selects the walletLoading section, whose mask is 0x62.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletBalanceText(SingleLiveEvent2<String> viewModelWalletBalanceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 selects the walletBalanceText section, whose mask is 0x64.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryLoading(SingleLiveEvent2<Boolean> viewModelSummaryLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 selects the summaryLoading section, whose mask is 0x68.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointsFormattedText(MutableLiveData<String> viewModelPointsFormattedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 selects the pointsFormattedText section, whose mask is 0x70.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        MyClubHomeViewModel viewModel = this.viewModel;
        String viewModelPointsFormattedTextValue = null;
        // These are the defaults when viewModel is null or a section is skipped: strings stay null
        // and ints stay 0, which equals View.VISIBLE for the visibility values.
        int viewModelSummaryLoadingVisibility = 0;
        int viewModelMshareVisibility = 0;
        String viewModelWalletBalanceTextValue = null;
        int viewModelWalletVisibility = 0;
        int viewModelWalletTitleResId = 0;
        int viewModelShareButtonVisibility = 0;
        int viewModelKuwaitCodeVisibility = 0;
        int viewModelLabelResId = 0;
        int viewModelWalletLoadingVisibility = 0;
        String viewModelSharePointsText = null;

        // 0x7e is every bit except 0x1: 0x40 for a full refresh, 0x20 for a new view model and 0x2
        // to 0x10 for the four LiveData values; a change only in the included binding skips all
        // reads.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Worked case: walletLoading turns true, so only 0x2 is set; 0x2 & 0x62 is nonzero,
            // while 0x60, 0x64, 0x68 and 0x70 all give zero, so only this LiveData is re-read and
            // only walletPointsProgress is updated.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> viewModelWalletLoading = null;
                if (viewModel != null) {
                    // read viewModel.walletLoading
                    viewModelWalletLoading = viewModel.getWalletLoading();
                }
                // Registering under slot 1 replaces any earlier LiveData in that slot, so a new
                // view model's LiveData is the one observed and its changes come back as
                // onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelWalletLoading);
                // safeUnbox turns a null LiveData or a null value into false, so the progress bar
                // is hidden in that case.
                boolean viewModelWalletLoadingValue = ViewDataBinding.safeUnbox(viewModelWalletLoading != null ? viewModelWalletLoading.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelWalletLoadingValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // progress shown only while loading
                viewModelWalletLoadingVisibility = viewModelWalletLoadingValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> viewModelWalletBalanceText = null;
                if (viewModel != null) {
                    // read viewModel.walletBalanceText
                    viewModelWalletBalanceText = viewModel.getWalletBalanceText();
                }
                // Slot 2 ties this LiveData to onFieldChange case 2; a null LiveData leaves the
                // text null.
                updateLiveDataRegistration(2, viewModelWalletBalanceText);
                if (viewModelWalletBalanceText != null) {
                    viewModelWalletBalanceTextValue = viewModelWalletBalanceText.getValue();
                }
            }
            // These getters return plain values, not LiveData, so they are refreshed only for a
            // new view model or a full refresh (0x60), never when one of the LiveData values
            // changes.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelWalletVisibility = viewModel.getWalletVisibility();
                viewModelMshareVisibility = viewModel.getMshareVisibility();
                viewModelWalletTitleResId = viewModel.getWalletTitleResId();
                viewModelShareButtonVisibility = viewModel.getShareButtonVisibility();
                viewModelKuwaitCodeVisibility = viewModel.getKuwaitCodeVisibility();
                viewModelLabelResId = viewModel.getLabelResId();
                viewModelSharePointsText = viewModel.getSharePointsText();
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> viewModelSummaryLoading = null;
                if (viewModel != null) {
                    // read viewModel.summaryLoading
                    viewModelSummaryLoading = viewModel.getSummaryLoading();
                }
                // Slot 3 ties this LiveData to onFieldChange case 3; a null LiveData or value
                // unboxes to false and gives GONE.
                updateLiveDataRegistration(3, viewModelSummaryLoading);
                boolean viewModelSummaryLoadingValue = ViewDataBinding.safeUnbox(viewModelSummaryLoading != null ? viewModelSummaryLoading.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelSummaryLoadingValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                viewModelSummaryLoadingVisibility = viewModelSummaryLoadingValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<String> viewModelPointsFormattedText = null;
                if (viewModel != null) {
                    // read viewModel.pointsFormattedText
                    viewModelPointsFormattedText = viewModel.getPointsFormattedText();
                }
                // Slot 4 ties this LiveData to onFieldChange case 4; a null LiveData leaves the
                // text null.
                updateLiveDataRegistration(4, viewModelPointsFormattedText);
                if (viewModelPointsFormattedText != null) {
                    viewModelPointsFormattedTextValue = viewModelPointsFormattedText.getValue();
                }
            }
        }
        // Views fed by plain getters are written only on 0x60, together with handing the view
        // model to the included binding.
        if ((dirtyFlags & 0x60L) != 0) {
            this.shareIcon.setVisibility(viewModelMshareVisibility);
            this.walletIcon.setVisibility(viewModelMshareVisibility);
            this.mboundView1.setVisibility(viewModelShareButtonVisibility);
            TextViewBindingAdapter.setText(this.sharePointsValue, viewModelSharePointsText);
            TextViewBindingAdapter.setText(this.sharePointsLabel, viewModelSharePointsText);
            this.walletPointsValue.setVisibility(viewModelKuwaitCodeVisibility);
            ViewBindingAdaptersKt.setTextFromRes(this.walletPointsValue, viewModelLabelResId);
            this.walletTitle.setVisibility(viewModelKuwaitCodeVisibility);
            ViewBindingAdaptersKt.setTextFromRes(this.walletTitle, viewModelWalletTitleResId);
            // The included layout is shown or hidden through its binding's root view.
            this.shareWalletPointsView.getRoot().setVisibility(viewModelWalletVisibility);
            // The included binding gets the same view model, and its own views are filled when
            // executeBindingsOn runs below.
            this.shareWalletPointsView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // summaryLoading drives sharePointsProgress, while walletLoading drives
            // walletPointsProgress below.
            this.sharePointsProgress.setVisibility(viewModelSummaryLoadingVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.walletPointsProgress.setVisibility(viewModelWalletLoadingVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Both formatted strings go through setPriceText: pointsFormattedText to
            // walletPointsLabel here and walletBalanceText to sharePointsTitle below.
            ViewBindingAdaptersKt.setPriceText(this.walletPointsLabel, viewModelPointsFormattedTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdaptersKt.setPriceText(this.sharePointsTitle, viewModelWalletBalanceTextValue);
        }
        // Runs the included binding's pending work in the same pass, including when only bit 0x1
        // was set.
        executeBindingsOn(shareWalletPointsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
