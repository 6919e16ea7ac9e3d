/*
 * Binds the redeem-points card. The title text comes from pointsText. The points switch follows
 * the view model's burn-enabled LiveData, and the progress bar follows its balance-loading
 * LiveData. Setters store a value, set a dirty bit and request a rebind. LiveData changes reach
 * onFieldChange, which sets the bit for that flag. executeBindings takes and clears the bits, then
 * recomputes and applies only the views those bits affect.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import app.loyalty.burn.BurnPointsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class RedeemPointsBindingImpl extends AbstractRedeemPointsBinding  {
    

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 are views found only by id. Slots 0 to 3 are the root and the three views
        // with binding expressions, for 10 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeem_points_view, 4);
        sViewsWithIds.put(R.id.rl_redeemPoints, 5);
        sViewsWithIds.put(R.id.img_share_logo, 6);
        sViewsWithIds.put(R.id.tvAvailablePoints, 7);
        sViewsWithIds.put(R.id.tvAvailablePointsP, 8);
        sViewsWithIds.put(R.id.tvShareDisclaimer, 9);
    }

        @NonNull
    private final LinearLayout redeemRootLayout;

    
    /**
     * Dirty bits: 0x1 burn-enabled LiveData, 0x2 balance-loading LiveData, 0x4 pointsText, 0x10
     * viewModel, 0x20 full invalidation. Starting at -1 sets them all, so a new binding is pending
     * until its first rebind.
     */
    private long mDirtyFlags = -1;
    public RedeemPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RedeemPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1 for the two LiveData flags
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[6]
            , (ContentLoadingProgressBar) bindings[3]
            , (CardView) bindings[4]
            , (LinearLayout) bindings[5]
            , (SwitchCompat) bindings[2]
            , (MafTextView) bindings[7]
            , (MafTextView) bindings[8]
            , (MafTextView) bindings[9]
            , (MafTextView) bindings[1]
            );
        this.redeemRootLayout = (LinearLayout) bindings[0];
        this.redeemRootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.pointsSwitch.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough: every mask tested in executeBindings (0x31, 0x32, 0x24)
                // includes it, so all three views are rebound.
                mDirtyFlags = 0x20L;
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
            // Each branch casts the value to the type for that id, so a value of the wrong type
            // throws ClassCastException. An unknown id returns false.
            if (BR.pointsText == variableId) {
                setPointsText((String) variable);
            }
            else if (BR.shareText == variableId) {
                setShareText((String) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((BurnPointsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPointsText(@Nullable String pointsText) {
        this.pointsText = pointsText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers, then schedules the rebind that copies the text into
        // titleText.
        notifyPropertyChanged(BR.pointsText);
        super.requestRebind();
    }
    /**
     * Stores the value only; no dirty bit, notification or rebind request follows.
     */
    public void setShareText(@Nullable String shareText) {
        this.shareText = shareText;
    }
    @Override
    public void setViewModel(@Nullable BurnPointsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in both LiveData masks, so a new view model makes the next rebind fetch and
            // re-register both flags.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePointsFlag((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeShareFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointsFlag(LiveData<Boolean> PointsFlag, int fieldId) {
        // Only a whole-value change (BR._all) marks the burn flag dirty; returning true lets
        // ViewDataBinding request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareFlag(LiveData<Boolean> ShareFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointsText = this.pointsText;
        BurnPointsViewModel viewModel = this.viewModel;
        int buttonVisibility;
        int progressBarVisibility;

        // 0x33 joins every bit that affects the two LiveData-driven views, so a change to
        // pointsText alone (0x4) skips this block.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> pointsFlag = null;
                if (viewModel != null) {
                    pointsFlag = viewModel.getBurnEnabled();
                }
                // Re-registering slot 0 points the observer at the current LiveData; a null
                // viewModel passes null and drops the observation.
                updateLiveDataRegistration(0, pointsFlag);
                // safeUnbox turns a null LiveData value into false, so the switch stays GONE until
                // the flag is true. Example: a view model whose burn flag holds true gives dirty
                // 0x10; 0x10 & 0x31 is nonzero, so the switch becomes VISIBLE.
                boolean pointsFlagGet = ViewDataBinding.safeUnbox(pointsFlag != null ? pointsFlag.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= pointsFlagGet ? 0x200L : 0x100L;
                }
                buttonVisibility = pointsFlagGet ? View.VISIBLE : View.GONE;
            }
            else {
                // Placeholder only: the switch is updated under the same 0x31 test, so this 0,
                // which equals View.VISIBLE, is never applied.
                buttonVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> shareFlag = null;
                if (viewModel != null) {
                    shareFlag = viewModel.getBalanceLoadingObserver();
                }
                updateLiveDataRegistration(1, shareFlag);
                boolean shareFlagGet = ViewDataBinding.safeUnbox(shareFlag != null ? shareFlag.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= shareFlagGet ? 0x80L : 0x40L;
                }
                // The progress bar follows the balance loading state.
                progressBarVisibility = shareFlagGet ? View.VISIBLE : View.GONE;
            }
            else {
                progressBarVisibility = 0;
            }
        }
        else {
            buttonVisibility = 0;
            progressBarVisibility = 0;
        }
        // Each view is touched only when one of its own bits is dirty. For example, a pointsText
        // change (0x4) leaves both visibilities alone.
        if ((dirtyFlags & 0x32L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.pointsSwitch.setVisibility(buttonVisibility);
        }
        // 0x24 means pointsText or full invalidation; a null pointsText is passed straight to the
        // adapter.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, pointsText);
        }
    }
}
