/*
 * Binds the product's how-to-use card, where four copies of a two-text sub-section show brand
 * marketing, preparation and usage, safety warning and storage text, each hidden when its text is
 * empty. A loading flag hides the content and lowers the card elevation. Setters for the listener,
 * product contract and loading flag each set their own bit in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, recomputes only the groups whose bits are set,
 * writes them to the views and then flushes the four included bindings. A click on the title goes
 * to whatever listener is set at click time.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import pdp.view.binding.BindingAdapters;
import listeners.NotifyMeListener;
import callbacks.ClickActions;

public class HowToUseBinding extends ProductDetailsBinding3 implements ClickActions.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    private final ConstraintLayout mboundView2;
    private final LinearLayout mboundView6;
    /**
     * A ClickActions built with this binding and source id 1; this class implements its
     * ClickCallback, and the callback is attached to the title only in the 0x80 pass of
     * executeBindings.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bit layout: 0x1 to 0x8 mark the four included sub-sections, 0x10 the listener, 0x20 the
     * product contract, 0x40 the loading flag and 0x80 a full invalidation; higher bits are only
     * ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Declares four includes of the same sub-section layout inside the view at slot 6, filling
        // slots 7 to 10 of the twelve-slot array; slot 11 comes from the id table below, and the
        // remaining slots come from their binding tags.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(6,
                new String[]{"layout_pdp_how_to_use_sub_section", "layout_pdp_how_to_use_sub_section",
                        "layout_pdp_how_to_use_sub_section", "layout_pdp_how_to_use_sub_section"},
                new int[]{7, 8, 9, 10},
                new int[]{R.layout.layout_pdp_how_to_use_sub_section, R.layout.layout_pdp_how_to_use_sub_section,
                        R.layout.layout_pdp_how_to_use_sub_section, R.layout.layout_pdp_how_to_use_sub_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdpHowToUseItemTitle, 11);
    }

    public HowToUseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HowToUseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the observed-field count so the four included bindings can report changes
        // through onFieldChange under local ids 0 to 3.
        super(bindingComponent, root, 4
                , (TwoTextBinding3) bindings[9]
                , (TwoTextBinding3) bindings[8]
                , (TwoTextBinding3) bindings[10]
                , (TwoTextBinding3) bindings[7]
                , (MafTextView) bindings[5]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[11]
                , (MafTextView) bindings[1]
                , (LinearLayout) bindings[4]
        );
        // Makes each included binding a child of this one, so its rebinds are driven from this
        // binding's pass rather than scheduled on their own.
        setContainedBinding(this.brandSelector);
        setContainedBinding(this.colorSelector);
        setContainedBinding(this.quantitySelector);
        setContainedBinding(this.sizeSelector);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.unitText.setTag(null);
        this.actionsContainer.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback1 = new ClickActions(this, 1);
        // Runs last, so mCallback1 and every view field exist before the first executeBindings
        // uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the bit contained in each of the masks 0x90, 0xa0, 0xc0 and 0x80, so a
            // single pass refreshes every group.
            mDirtyFlags = 128;
        }
        // Each child is invalidated too, so it also rebinds all of its own views on the next pass.
        sizeSelector.invalidateAll();
        colorSelector.invalidateAll();
        brandSelector.invalidateAll();
        quantitySelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the four children has unapplied changes;
        // the lock only guards the read of mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sizeSelector.hasPendingBindings()) {
            return true;
        }
        if (colorSelector.hasPendingBindings()) {
            return true;
        }
        if (brandSelector.hasPendingBindings()) {
            return true;
        }
        if (quantitySelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Routes the three known ids to their typed setters; a value of the wrong type makes the
        // cast throw ClassCastException, and unknown ids return false.
        if (238 == variableId) {
            setActions((NotifyMeListener) variable);
        } else if (248 == variableId) {
            setProductContract((ProductContract) variable);
        } else if (298 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(NotifyMeListener Actions) {
        // Stores into Actions, the field that both executeBindings and _internalCallbackOnClick
        // read.
        this.Actions = Actions;
        synchronized (this) {
            // 0x10 selects the actions group (mask 0x90), which only sets the visibility of the
            // actions container.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(238);
        // requestRebind does not bind immediately, so several setters called in a row share one
        // executeBindings pass that sees all of their bits.
        super.requestRebind();
    }

    @Override
    public void setProductContract(ProductContract ProductContract) {
        this.mProductContract = ProductContract;
        synchronized (this) {
            // 0x20 selects the contract group (mask 0xa0): the four sub-section texts and
            // visibilities, plus the product-details adapter call.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            // 0x40 selects the loading group (mask 0xc0): the card elevation and the visibility of
            // the content views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        sizeSelector.setLifecycleOwner(lifecycleOwner);
        colorSelector.setLifecycleOwner(lifecycleOwner);
        brandSelector.setLifecycleOwner(lifecycleOwner);
        quantitySelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the four included sub-section bindings; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onFirstSubSectionChanged((TwoTextBinding3) object, fieldId);
            case 1:
                return onSecondSubSectionChanged((TwoTextBinding3) object, fieldId);
            case 2:
                return onThirdSubSectionChanged((TwoTextBinding3) object, fieldId);
            case 3:
                return onFourthSubSectionChanged((TwoTextBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onFirstSubSectionChanged(TwoTextBinding3 FirstSubSection, int fieldId) {
        // Only fieldId 0 counts as a change. The bit set here belongs to none of the masks in
        // executeBindings, so its effect is to make hasPendingBindings true and, by returning
        // true, to let ViewDataBinding schedule a pass whose children are flushed at the end.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondSubSectionChanged(TwoTextBinding3 SecondSubSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdSubSectionChanged(TwoTextBinding3 ThirdSubSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthSubSectionChanged(TwoTextBinding3 FourthSubSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent value
        // even if a setter runs meanwhile.
        NotifyMeListener actions = Actions;

        // Values default to visible (0) and zero elevation, and a view is only written when its
        // group's mask matches below.
        int actionsBtnVisibility = 0;

        boolean productContractSafetyWarningEmpty;
        boolean productContractPreparationAndUSageEmpty;
        boolean productContractBrandMarketingMessageEmpty;
        boolean productContractStorageConditionsEmpty;
        ProductContract productContract = mProductContract;
        String productContractSafetyWarnings = null;
        String productContractPreparationAndUSage = null;
        int pdpHowToUseSizeSelectorVisibility = 0;
        int pdpHowToUseColorSelectorVisibility = 0;
        int pdpHowToUseQuantitySelectorVisibility = 0;
        int pdpHowToUseBrandSelectorVisibility = 0;
        Boolean loadingValue = mLoading;
        int pdpHowToUseLayoutVisibility = 0;
        int pdpHowToUseParentLayoutVisibility = 0;
        float pdpHowToUseCardElevation = 0;
        String productContractBrandMarketingMessage = null;
        String productContractStorageConditions = null;

        // 0x90 is the actions bit or the full-invalidate bit. For example, setActions(null) sets
        // 0x10, so this block runs and actionsBtnVisibility becomes 8 (GONE); a non-null listener
        // leaves it at 0.
        if ((dirtyFlags & 0x90L) != 0) {
            if (actions == null) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            // read actions == null ? View.GONE : View.VISIBLE
            if (actions == null) {
                actionsBtnVisibility = 8;
            }
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // A null contract leaves all four strings null, so every TextUtils.isEmpty check below
            // is true and every sub-section is hidden. The same happens for an empty string:
            // storageConditions "" gives true, so the size selector gets 8.
            if (productContract != null) {
                // read productContract.safetyWarnings
                productContractSafetyWarnings = productContract.getSafetyWarnings();
                // read productContract.preparationAndUSage
                productContractPreparationAndUSage = productContract.getPreparationAndUSage();
                // read productContract.brandMarketingMessage
                productContractBrandMarketingMessage = productContract.getBrandMarketingMessage();
                // read productContract.storageConditions
                productContractStorageConditions = productContract.getStorageConditions();
            }

            // read TextUtils.isEmpty(productContract.safetyWarnings)
            productContractSafetyWarningEmpty = TextUtils.isEmpty(productContractSafetyWarnings);
            // read TextUtils.isEmpty(productContract.preparationAndUSage)
            productContractPreparationAndUSageEmpty = TextUtils.isEmpty(productContractPreparationAndUSage);
            // read TextUtils.isEmpty(productContract.brandMarketingMessage)
            productContractBrandMarketingMessageEmpty = TextUtils.isEmpty(productContractBrandMarketingMessage);
            // read TextUtils.isEmpty(productContract.storageConditions)
            productContractStorageConditionsEmpty = TextUtils.isEmpty(productContractStorageConditions);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (productContractSafetyWarningEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                if (productContractPreparationAndUSageEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                if (productContractBrandMarketingMessageEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                if (productContractStorageConditionsEmpty) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // read TextUtils.isEmpty(productContract.storageConditions) ? View.GONE : View.VISIBLE
            pdpHowToUseSizeSelectorVisibility = productContractStorageConditionsEmpty ? 8 : 0;
            // read TextUtils.isEmpty(productContract.brandMarketingMessage) ? View.GONE : View.VISIBLE
            pdpHowToUseBrandSelectorVisibility = productContractBrandMarketingMessageEmpty ? 8 : 0;
            // read TextUtils.isEmpty(productContract.preparationAndUSage) ? View.GONE : View.VISIBLE
            pdpHowToUseColorSelectorVisibility = productContractPreparationAndUSageEmpty ? 8 : 0;
            // read TextUtils.isEmpty(productContract.safetyWarnings) ? View.GONE : View.VISIBLE
            pdpHowToUseQuantitySelectorVisibility = productContractSafetyWarningEmpty ? 8 : 0;
        }
        // 0xc0 is the loading bit or the full-invalidate bit.
        if ((dirtyFlags & 0xc0L) != 0) {
            // safeUnbox turns a null loading into false, so an unset value shows the content.
            boolean loading = ViewDataBinding.safeUnbox(loadingValue);
            // safeUnbox already mapped null to false. setLoading(true) gives both visibilities 8
            // and takes the elevation from R.dimen.width0, while false or null gives 0 and
            // R.dimen.width1.
            if (loading) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x10000L;
            }
            // read loading ? View.GONE : View.VISIBLE
            pdpHowToUseLayoutVisibility = loading ? 8 : 0;
            // read loading ? View.GONE : View.VISIBLE
            pdpHowToUseParentLayoutVisibility = loading ? 8 : 0;
            // read loading ? @dimen/width0 : @dimen/width1
            pdpHowToUseCardElevation = loading ? mboundView0.getResources().getDimension(R.dimen.width0) : mboundView0.getResources().getDimension(R.dimen.width1);
        }

        // Sub-section names do not follow their content: brand shows the marketing message, color
        // shows preparation and usage, quantity shows safety warnings and size shows storage
        // conditions. The contract, possibly null, also goes to bindProductDetails with the price,
        // old price and actions views.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.brandSelector.getRoot().setVisibility(pdpHowToUseBrandSelectorVisibility);
            this.brandSelector.setFirstValue(productContractBrandMarketingMessage);
            this.colorSelector.getRoot().setVisibility(pdpHowToUseColorSelectorVisibility);
            this.colorSelector.setFirstValue(productContractPreparationAndUSage);
            this.quantitySelector.getRoot().setVisibility(pdpHowToUseQuantitySelectorVisibility);
            this.quantitySelector.setFirstValue(productContractSafetyWarnings);
            this.sizeSelector.getRoot().setVisibility(pdpHowToUseSizeSelectorVisibility);
            this.sizeSelector.setFirstValue(productContractStorageConditions);
            BindingAdapters.bindProductDetails(this.priceText, this.oldPriceText, this.actionsContainer, productContract);
        }
        // Runs only on a full invalidation, because the label strings and the title listener
        // depend on no variable; the strings come from the root's resources.
        if ((dirtyFlags & 0x80L) != 0) {
            this.brandSelector.setSecondValue(getRoot().getResources().getString(R.string.pdp_brand_message_label));
            this.colorSelector.setSecondValue(getRoot().getResources().getString(R.string.pdp_preparation_usage_label));
            this.quantitySelector.setSecondValue(getRoot().getResources().getString(R.string.pdp_safety_warning_label));
            this.sizeSelector.setSecondValue(getRoot().getResources().getString(R.string.pdp_storage_condition_label));
            this.titleText.setOnClickListener(mCallback1);
        }
        // mboundView2 and unitText share one visibility value and mboundView6 uses another, but
        // both values come from the same loading flag.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView0.setCardElevation(pdpHowToUseCardElevation);
            this.mboundView2.setVisibility(pdpHowToUseParentLayoutVisibility);
            this.mboundView6.setVisibility(pdpHowToUseLayoutVisibility);
            this.unitText.setVisibility(pdpHowToUseParentLayoutVisibility);
        }

        // Runs after the bindProductDetails call above, which also receives actionsContainer; when
        // both groups are dirty, this order decides what the container is left with.
        if ((dirtyFlags & 0x90L) != 0) {
            this.actionsContainer.setVisibility(actionsBtnVisibility);
        }
        // Flushes each child after its first and second values were set above, so the new texts
        // appear in this same pass.
        ViewDataBinding.executeBindingsOn(sizeSelector);
        ViewDataBinding.executeBindingsOn(colorSelector);
        ViewDataBinding.executeBindingsOn(brandSelector);
        ViewDataBinding.executeBindingsOn(quantitySelector);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the listener at click time, so a listener set after the last bind is still used;
        // with no listener the click does nothing, and sourceId is not inspected.
        NotifyMeListener actions = Actions;
        // actions != null
        boolean actionsJavaLangObjectNull = (actions) != null;


        if (actionsJavaLangObjectNull) {

            // Passes the clicked view together with the fixed section key "HOW_TO_USE".
            actions.onHowToUseClick(callbackArg_0, "HOW_TO_USE");
        }
    }
}
