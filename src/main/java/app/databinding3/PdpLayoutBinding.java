/*
 * Binds the product-detail layout to a set of screen flags. mapBindings fills a 42-slot view
 * array, and the private constructor hands those views to the base class. Each setter stores its
 * value, sets one bit in mDirtyFlags, announces its variable id and requests a rebind.
 * executeBindings then takes and clears those bits, recomputes only the visibilities whose inputs
 * changed, applies them, and runs the six included bindings. Observable changes come in through
 * onFieldChange, which turns a local slot into a bit. Setters, onFieldChange, invalidateAll and
 * executeBindings all share mDirtyFlags under this object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import promo.view.ProductBadgeBinder;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.AccidentalDamageAdapterView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ExtendedWarrantyView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.FlexMediaView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.HighlightView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.IngredientView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpDescriptionView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpInformationView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpIngredientsAndNutritionView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpTechnicalDetailView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ProductVariantView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PromoBannerView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ReviewAndRatingView;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.NotifyMeView;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpAddRemoveCartView;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpBannerView;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpGeneralDetailView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import productdetail.viewmodel.ProductDetailViewModel;
import listeners.NotifyMeListener;
import app.pdp.binding.AbstractPdpErrorBinding;

/**
 * Adds three views from the layout without ids, the specs flag and the dirty-bit word to the base
 * class, whose fields hold the other views and most of the variables read here.
 */
public class PdpLayoutBinding extends ProductDetailsBinding2 {
    /** The layout's isOnlyNowProduct variable (the base has no member for it). */
    private Boolean showSpecs;

    /**
     * Built in the static block; tells mapBindings which included layouts go into which slots, so
     * each one gets its own binding object.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 16 to 41, so views that have ids but no bound expressions are
     * still captured and passed to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Outer view in slot 0; it is captured but never changed after the constructor.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Header view in slot 1; its visibility is always the opposite of the no-network layout's.
     */
    private final ConstraintLayout mboundView1;
    /**
     * Image in slot 6 that receives the sticker from ProductBadgeBinder.bindNowSticker.
     */
    private final AppCompatImageView mboundView6;
    /**
     * One bit per input: 1, 2, 4, 8, 16 and 64 for the included bindings, 32 for the observed
     * no-network field, 128 isNewNowJourney, 256 isAvailable, 512 productContract, 1024
     * isProcessing, 2048 showSpecs, 8192 hasAmendableOrders, 16384 isError, 32768 loading, 65536
     * productData, and 0x20000 for everything. Higher bits are only set on the local copy inside
     * executeBindings. The constructor's invalidateAll replaces the initial -1 with 0x20000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills 42 slots, using sIncludes for included
     * layouts and sViewsWithIds for id-only views.
     */
    public PdpLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * Slot numbers here must agree with the static block and the layout. The 7 passed to super
     * matches the seven local slots, 0 to 6, that onFieldChange handles.
     */
    private PdpLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (ComposeView) bindings[33], (ImageIconBinding) bindings[14], (LinearLayout) bindings[7], (MafTextView) bindings[38], (VisibleIconBinding) bindings[11], (RelativeLayout) bindings[36], (LinearLayout) bindings[40], (LinearLayoutCompat) bindings[5], (AccidentalDamageAdapterView) bindings[25], (PdpDescriptionView) bindings[29], (ExtendedWarrantyView) bindings[24], (FlexMediaView) bindings[31], (PdpGeneralDetailView) bindings[17], (HighlightView) bindings[26], (PdpInformationView) bindings[30], (PdpIngredientsAndNutritionView) bindings[23], (IngredientView) bindings[22], (LinearLayout) bindings[4], (PdpBannerView) bindings[16], (CoordinatorLayout) bindings[34], (CoordinatorLayout) bindings[35], (FrameLayout) bindings[2], (PdpAddRemoveCartView) bindings[8], (NotifyMeView) bindings[9], (RecyclerView) bindings[27], (LoadingListBinding) bindings[13], (LoadingListBinding) bindings[12], (AbstractPdpErrorBinding) bindings[10], (PromoBannerView) bindings[20], (IconContainerBinding) bindings[15], (NestedScrollView) bindings[3], (ComposeView) bindings[21], (MafButton) bindings[41], (PdpTechnicalDetailView) bindings[28], (ProductVariantView) bindings[18], (ReviewAndRatingView) bindings[32], (ComposeView) bindings[19], (MafTextView) bindings[37], (MafTextView) bindings[39]);
        // Links the included binding to this parent, so its changes and pending state are tied to
        // this binding.
        this.setContainedBinding(this.backToTopView);
        // Clears the binding tag on each captured view now that the view is held in a field.
        this.detailsContainer.setTag((Object) null);
        this.setContainedBinding(this.editOrderAlert);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.specsContainer.setTag((Object) null);
        this.reviewsContainer.setTag((Object) null);
        this.loadingFrame.setTag((Object) null);
        this.addRemoveCartView.setTag((Object) null);
        this.notifyMeView.setTag((Object) null);
        this.setContainedBinding(this.upSellSection);
        this.setContainedBinding(this.secondarySectionBinding);
        this.setContainedBinding(this.noNetworkLayout);
        this.setContainedBinding(this.progressBarLayout);
        this.scrollView.setTag((Object) null);
        // Ties the root view to this binding.
        this.setRootTag(root);
        // Sets the all-inputs bit and schedules the first pass, so every visibility is applied
        // once even if no setter is ever called.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 counts as a change and sets this slot's bit. Any other field id returns
     * false, so it triggers no rebind. The handlers below follow the same pattern, each with its
     * own bit.
     */
    private boolean onBackToTopChanged(ImageIconBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 3, bit 8.
     */
    private boolean onEditOrderAlertChanged(VisibleIconBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 1, bit 2. Slot 2 uses the same binding type but sets bit 4.
     */
    private boolean onFirstRecommendedChanged(LoadingListBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 5 is registered in executeBindings to the view model's no-network field, not to any
     * loading value. Bit 32 falls inside mask 0x30020, so a change here refreshes the header and
     * the no-network layout.
     */
    private boolean onLoadingFlagChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 0, bit 1. The test is written the other way round, but the result is the same as in the
     * other handlers.
     */
    private boolean onNoNetworkChanged(AbstractPdpErrorBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Slot 6, bit 64.
     */
    private boolean onProgressBarChanged(IconContainerBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 2, bit 4.
     */
    private boolean onSecondRecommendedChanged(LoadingListBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 256 is in mask 0x20380, so only the sticker is rebound. Id 109 must match the branch in
     * setVariable.
     */
    @Override
    public void setIsAvailable(Boolean value) {
        this.isAvailable = value;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * Bit 128, also in mask 0x20380, so this too only affects the sticker.
     */
    @Override
    public void setIsNewNowJourney(Boolean value) {
        this.isNewNowJourney = value;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(123);
        super.requestRebind();
    }

    /**
     * Declared only in this class. Bit 2048 is in mask 0x20800 and affects only the specs
     * container's visibility.
     */
    public void setShowSpecs(Boolean value) {
        this.showSpecs = value;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Bit 8192 is in mask 0x26400, so it changes the edit-order alert but not the content group,
     * whose mask 0x24400 leaves this bit out.
     */
    @Override
    public void setHasAmendableOrders(Boolean value) {
        this.hasAmendableOrders = value;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(158);
        super.requestRebind();
    }

    /**
     * Visibilities use 0 for VISIBLE and 8 for GONE. Each value is computed only when its mask of
     * input bits intersects the snapshot, and applied under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared together under the lock. A setter that runs during this
        // pass sets fresh bits and schedules another pass instead of losing its change.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each variable is read once, so the whole pass works from one consistent set of values.
        Boolean showExpressIcon = this.isNewNowJourney;
        Boolean expressEnabled = this.isAvailable;
        ProductContract product = this.productContract;
        Boolean loading = this.isProcessing;
        Boolean showSpecs = this.showSpecs;
        Boolean showEditOrderAlert = this.hasAmendableOrders;
        Boolean showLoadingFrame = this.isError;
        boolean showProgress = this.loading;
        ProductDetailViewModel viewModel = this.productData;
        boolean expressEnabledValue;
        boolean carrfourExpress;
        // Mask 0x20380 covers all-inputs, productContract, isAvailable and isNewNowJourney. A null
        // product counts as not express, and a null isAvailable unboxes to false.
        if ((dirtyFlags & 0x20380L) != 0L) {
            expressEnabledValue = ViewDataBinding.safeUnbox(expressEnabled);
            if (product != null) {
                carrfourExpress = product.isCarrfourExpress();
            } else {
                carrfourExpress = false;
            }
        } else {
            expressEnabledValue = false;
            carrfourExpress = false;
        }

        boolean loadingValue;
        boolean notLoading;
        // Mask 0x2e400 covers all-inputs, isProcessing, hasAmendableOrders, isError and loading. A
        // null isProcessing is treated as false.
        if ((dirtyFlags & 0x2e400L) != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x28400L) != 0L) {
                dirtyFlags |= loadingValue ? 33554432L : 16777216L;
            }

            // When isProcessing is false, bit 0x800000 is set on the local copy. The step below
            // reads isError only when that bit is present.
            long notLoadingFlags = dirtyFlags & 0x26400L;
            if (notLoadingFlags != 0L) {
                notLoading = !loadingValue;
                if (notLoadingFlags != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                notLoading = false;
            }
        } else {
            loadingValue = false;
            notLoading = false;
        }

        // Mask 0x20800 covers showSpecs. Null or false gives 8 (GONE) and true gives 0. For
        // example, setShowSpecs(null) hides the specs container.
        long specsFlags = dirtyFlags & 0x20800L;
        int specsVisibility;
        if (specsFlags != 0L) {
            boolean showSpecsValue = ViewDataBinding.safeUnbox(showSpecs);
            if (specsFlags != 0L) {
                dirtyFlags |= showSpecsValue ? 134217728L : 67108864L;
            }

            if (!showSpecsValue) {
                specsVisibility = 8;
            } else {
                specsVisibility = 0;
            }
        } else {
            specsVisibility = 0;
        }

        // Only isError (bit 16384) and all-inputs drive the loading frame. When isError is true
        // the frame is visible; when it is false or null the frame is hidden.
        long loadingFrameFlags = dirtyFlags & 0x24000L;
        int loadingFrameVisibility;
        if (loadingFrameFlags != 0L) {
            boolean showLoadingFrameValue = ViewDataBinding.safeUnbox(showLoadingFrame);
            if (loadingFrameFlags != 0L) {
                if (showLoadingFrameValue) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            loadingFrameVisibility = showLoadingFrameValue ? 0 : 8;
        } else {
            loadingFrameVisibility = 0;
        }

        // 0x30020 is invalidate-all, viewModel or a change in its no-network observable. The
        // header and the noNetworkLayout root swap visibility on that one value.
        long noNetworkFlags = dirtyFlags & 0x30020L;
        int noNetworkVisibility;
        int headerVisibility;
        if (noNetworkFlags != 0L) {
            ObservableField<Boolean> noNetworkField;
            if (viewModel != null) {
                noNetworkField = viewModel.getShowNoNetwork();
            } else {
                noNetworkField = null;
            }

            // Re-points slot 5 at the current view model's field, so later changes to that field
            // arrive as slot 5 in onFieldChange and set bit 32.
            this.updateRegistration(5, noNetworkField);
            // A missing view model, a missing field or a null value all count as false, which
            // shows the header and hides the no-network layout.
            boolean noNetwork = ViewDataBinding.safeUnbox(noNetworkField != null ? noNetworkField.get() : null);
            if (noNetworkFlags != 0L) {
                if (noNetwork) {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 137438953472L;
                } else {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 68719476736L;
                }
            }

            // For example, a true value gives the no-network layout 0 and the header 8. The two
            // views are never visible together.
            noNetworkVisibility = noNetwork ? 0 : 8;
            headerVisibility = noNetwork ? 8 : 0;
        } else {
            headerVisibility = 0;
            noNetworkVisibility = 0;
        }

        // first holds "loading frame hidden", then "content shown" (not loading and frame hidden)
        boolean contentShown;
        // This bit is set above only when isProcessing is false, so isError is read only in that
        // case.
        if ((dirtyFlags & 0x800000L) != 0L) {
            boolean showLoadingFrameValue = ViewDataBinding.safeUnbox(showLoadingFrame);
            if ((dirtyFlags & 0x24000L) != 0L) {
                if (showLoadingFrameValue) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            contentShown = !showLoadingFrameValue;
        } else {
            contentShown = false;
        }

        int contentVisibility;
        // contentShown ends up true only when isProcessing is false and isError is not true. For
        // example, isProcessing false with isError null gives true; isError true gives false.
        if ((dirtyFlags & 0x26400L) != 0L) {
            if (!notLoading) {
                contentShown = false;
            }

            if ((dirtyFlags & 0x24400L) != 0L) {
                dirtyFlags |= contentShown ? 2147483648L : 1073741824L;
            }

            if ((dirtyFlags & 0x26400L) != 0L) {
                if (contentShown) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }

            // If only hasAmendableOrders changed, contentVisibility stays at its default of 0. It
            // is not applied in that case, because the apply step uses the same mask, 0x24400.
            if ((dirtyFlags & 0x24400L) != 0L) {
                contentVisibility = contentShown ? 0 : 8;
            } else {
                contentVisibility = 0;
            }
        } else {
            contentShown = false;
            contentVisibility = 0;
        }

        // The progress bar shows when either the primitive loading flag or isProcessing is true.
        // For example, loading false with isProcessing true gives 0 (VISIBLE), and both false
        // gives 8.
        long progressFlags = dirtyFlags & 0x28400L;
        int progressVisibility;
        if (progressFlags != 0L) {
            if (loadingValue) {
                showProgress = true;
            }

            if (progressFlags != 0L) {
                dirtyFlags |= showProgress ? 536870912L : 268435456L;
            }

            if (!showProgress) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }

        boolean editOrderAlertShown;
        // Bit 0x200000000 is set above only when contentShown is true. Otherwise
        // hasAmendableOrders is never read and the alert stays hidden.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            editOrderAlertShown = ViewDataBinding.safeUnbox(showEditOrderAlert);
        } else {
            editOrderAlertShown = false;
        }

        long editOrderAlertFlags = dirtyFlags & 0x26400L;
        int editOrderAlertVisibility;
        // The alert is visible only when content is shown and showEditOrderAlert is true. The
        // editOrderAlert root follows this value.
        if (editOrderAlertFlags != 0L) {
            if (!contentShown) {
                editOrderAlertShown = false;
            }

            if (editOrderAlertFlags != 0L) {
                dirtyFlags |= editOrderAlertShown ? 524288L : 262144L;
            }

            editOrderAlertVisibility = !editOrderAlertShown ? 8 : 0;
        } else {
            editOrderAlertVisibility = 0;
        }

        // Each view group is touched only when one of its inputs changed, so an unrelated setter
        // leaves these views as they are.
        if ((dirtyFlags & 0x24400L) != 0L) {
            this.detailsContainer.setVisibility(contentVisibility);
            this.addRemoveCartView.setVisibility(contentVisibility);
            this.notifyMeView.setVisibility(contentVisibility);
            this.scrollView.setVisibility(contentVisibility);
        }

        if ((dirtyFlags & 0x26400L) != 0L) {
            // The included layouts are shown or hidden through their root views.
            this.editOrderAlert.getRoot().setVisibility(editOrderAlertVisibility);
        }

        if ((dirtyFlags & 0x30020L) != 0L) {
            this.mboundView1.setVisibility(headerVisibility);
            this.noNetworkLayout.getRoot().setVisibility(noNetworkVisibility);
        }

        // The Boolean for isNewNowJourney is passed through as is and may be null. The express
        // flag and the unboxed availability come from the step at the top of the pass, and the
        // last argument is null.
        if ((0x20380L & dirtyFlags) != 0L) {
            ProductBadgeBinder.bindNowSticker(this.mboundView6, showExpressIcon, carrfourExpress, expressEnabledValue, null);
        }

        if ((dirtyFlags & 0x20800L) != 0L) {
            this.specsContainer.setVisibility(specsVisibility);
        }

        if ((dirtyFlags & 0x24000L) != 0L) {
            this.loadingFrame.setVisibility(loadingFrameVisibility);
        }

        if ((dirtyFlags & 0x28400L) != 0L) {
            this.progressBarLayout.getRoot().setVisibility(progressVisibility);
        }

        // The included bindings run after the parent's values are applied, so each one applies its
        // own pending changes in the same frame.
        ViewDataBinding.executeBindingsOn(this.noNetworkLayout);
        ViewDataBinding.executeBindingsOn(this.editOrderAlert);
        ViewDataBinding.executeBindingsOn(this.secondarySectionBinding);
        ViewDataBinding.executeBindingsOn(this.upSellSection);
        ViewDataBinding.executeBindingsOn(this.backToTopView);
        ViewDataBinding.executeBindingsOn(this.progressBarLayout);
    }

    /**
     * Only stores the listener. It sets no bit and requests no rebind, and executeBindings never
     * reads it.
     */
    @Override
    public void setProductViewModel(NotifyMeListener value) {
        this.productViewModel = value;
    }

    /**
     * Bit 512 is in mask 0x20380, so a new contract only rebinds the sticker.
     */
    @Override
    public void setProductContract(ProductContract value) {
        this.productContract = value;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(248);
        super.requestRebind();
    }

    /**
     * Bit 16384 is in the masks for the loading frame, the content group and the edit-order alert,
     * so a change here can affect all three.
     */
    @Override
    public void setIsError(Boolean value) {
        this.isError = value;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }

        this.notifyPropertyChanged(304);
        super.requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit, or if any of the six included bindings,
     * checked in order, still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.noNetworkLayout.hasPendingBindings()) {
            return true;
        } else if (this.editOrderAlert.hasPendingBindings()) {
            return true;
        } else if (this.secondarySectionBinding.hasPendingBindings()) {
            return true;
        } else if (this.upSellSection.hasPendingBindings()) {
            return true;
        } else if (this.backToTopView.hasPendingBindings()) {
            return true;
        } else if (this.progressBarLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 1024 is in the masks for content, progress and the edit-order alert. The same value
     * hides the content and shows the progress bar.
     */
    @Override
    public void setIsProcessing(Boolean value) {
        this.isProcessing = value;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(312);
        super.requestRebind();
    }

    /**
     * Replaces all bits with 0x20000, which is part of every mask in executeBindings. It also
     * invalidates each included binding before scheduling one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }

        this.noNetworkLayout.invalidateAll();
        this.editOrderAlert.invalidateAll();
        this.secondarySectionBinding.invalidateAll();
        this.upSellSection.invalidateAll();
        this.backToTopView.invalidateAll();
        this.progressBarLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Takes a primitive, so it cannot be null. Bit 32768 is only in mask 0x28400, so it affects
     * only the progress bar.
     */
    @Override
    public void setLoading(boolean value) {
        this.loading = value;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }

        this.notifyPropertyChanged(313);
        super.requestRebind();
    }

    /**
     * Bit 65536 is in mask 0x30020, so the next pass re-registers slot 5 on the new view model's
     * no-network field.
     */
    @Override
    public void setProductData(ProductDetailViewModel value) {
        this.productData = value;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }

        this.notifyPropertyChanged(367);
        super.requestRebind();
    }

    /**
     * Routes a local slot to its handler, and any unknown slot reports no change. Each cast
     * assumes the object at that slot has the matching type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onNoNetworkChanged((AbstractPdpErrorBinding)object, fieldId);
            case 1:
                return this.onFirstRecommendedChanged((LoadingListBinding)object, fieldId);
            case 2:
                return this.onSecondRecommendedChanged((LoadingListBinding)object, fieldId);
            case 3:
                return this.onEditOrderAlertChanged((VisibleIconBinding)object, fieldId);
            case 4:
                return this.onBackToTopChanged((ImageIconBinding)object, fieldId);
            case 5:
                return this.onLoadingFlagChanged((ObservableField<Boolean>)object, fieldId);
            case 6:
                return this.onProgressBarChanged((IconContainerBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Gives the six included bindings the same owner as this binding, so they observe under the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noNetworkLayout.setLifecycleOwner(lifecycleOwner);
        this.editOrderAlert.setLifecycleOwner(lifecycleOwner);
        this.secondarySectionBinding.setLifecycleOwner(lifecycleOwner);
        this.upSellSection.setLifecycleOwner(lifecycleOwner);
        this.backToTopView.setLifecycleOwner(lifecycleOwner);
        this.progressBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only for the ten ids handled here. A value of the wrong type throws
     * ClassCastException, and a null for id 313 throws NullPointerException when it is unboxed for
     * setLoading.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (123 == variableId) {
            this.setIsNewNowJourney((Boolean)variable);
        } else if (109 == variableId) {
            this.setIsAvailable((Boolean)variable);
        } else if (248 == variableId) {
            this.setProductContract((ProductContract)variable);
        } else if (312 == variableId) {
            this.setIsProcessing((Boolean)variable);
        } else if (156 == variableId) {
            this.setShowSpecs((Boolean)variable);
        } else if (238 == variableId) {
            this.setProductViewModel((NotifyMeListener)variable);
        } else if (158 == variableId) {
            setHasAmendableOrders((Boolean)variable);
        } else if (304 == variableId) {
            this.setIsError((Boolean)variable);
        } else if (313 == variableId) {
            this.setLoading((Boolean)variable);
        } else {
            // Id 367 is the last one checked; any other id returns false so the caller knows this
            // binding did not take the variable.
            if (367 != variableId) {
                return false;
            }

            this.setProductData((ProductDetailViewModel)variable);
        }

        return true;
    }

    static {
        // Holds 42 slots, the same count the public constructor passes to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes = includes;
        // The view in slot 0 hosts the no-network layout, whose binding goes into slot 10.
        includes.setIncludes(0, new String[]{"pdp_layout_no_network"}, new int[]{10}, new int[]{com.jalladex.carrefouruae.feature.pdp.R.layout.pdp_layout_no_network});
        // The view in slot 1 hosts the edit-order alert in slot 11 and the progress bar in slot
        // 15.
        sIncludes.setIncludes(1, new String[]{"view_edit_order_alert", "layout_maf_progress_bar"}, new int[]{11, 15}, new int[]{com.jalladex.carrefouruae.R.layout.view_edit_order_alert, com.jalladex.carrefouruae.R.layout.layout_maf_progress_bar});
        includes = sIncludes;
        // Both recommended sections use the same layout but get separate bindings in slots 12 and
        // 13. The back-to-top view goes into slot 14, and all three live under the view in slot 4.
        int recommendedLayout = com.jalladex.carrefouruae.R.layout.layout_pdp_recommended_products_section;
        includes.setIncludes(4, new String[]{"layout_pdp_recommended_products_section", "layout_pdp_recommended_products_section", "back_to_top_view"}, new int[]{12, 13, 14}, new int[]{recommendedLayout, recommendedLayout, com.jalladex.carrefouruae.R.layout.back_to_top_view});
        // Each of these ids maps to a slot from 16 to 41, and the private constructor casts each
        // slot to the view type it expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdpNewBannerLayoutSection, 16);
        sViewsWithIds.put(R.id.pdpGeneralDetailView, 17);
        sViewsWithIds.put(R.id.pdpVariant, 18);
        sViewsWithIds.put(R.id.sponsorHorizontalListView, 19);
        sViewsWithIds.put(R.id.pdpOfferBanner, 20);
        sViewsWithIds.put(R.id.pdpShareOfferComposeView, 21);
        sViewsWithIds.put(R.id.pdpIngredientsView, 22);
        sViewsWithIds.put(R.id.pdpIngredientsAndNutritionView, 23);
        sViewsWithIds.put(R.id.pdpExtendedWarrantySection, 24);
        sViewsWithIds.put(R.id.pdpAccidentalDamageSection, 25);
        sViewsWithIds.put(R.id.pdpHighlightSection, 26);
        sViewsWithIds.put(R.id.pdpNewCaldaVelMain, 27);
        sViewsWithIds.put(R.id.pdpTechnicalDetailView, 28);
        sViewsWithIds.put(R.id.pdpDescriptionView, 29);
        sViewsWithIds.put(R.id.pdpInformationView, 30);
        sViewsWithIds.put(R.id.pdpFlexMedia, 31);
        sViewsWithIds.put(R.id.reviewAndRatingView, 32);
        sViewsWithIds.put(R.id.adtechView, 33);
        sViewsWithIds.put(R.id.pdpNewCoordinateLayoutSnackbar, 34);
        sViewsWithIds.put(R.id.pdpNewCoordinateLayoutTopSnackbar, 35);
        sViewsWithIds.put(R.id.freshCutCustomView, 36);
        sViewsWithIds.put(R.id.textView, 37);
        sViewsWithIds.put(R.id.changeButton, 38);
        sViewsWithIds.put(R.id.tv_inlined_instructions, 39);
        sViewsWithIds.put(R.id.lvBuyNowParent, 40);
        sViewsWithIds.put(R.id.pdpSpecialInstructionButton, 41);
    }
}
