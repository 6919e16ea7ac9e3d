/*
 * Binds a product-detail scroll view in which a FrameLayout holds two included section bindings
 * and two text views, and shows at most one of those four parts depending on a description string.
 * Callers set the product and description through setProduct and setDescription, or through
 * setVariable with ids 253 and 360. Each setter marks its own dirty bit and asks for a rebind.
 * executeBindings snapshots and clears the bits under the lock, recomputes visibility when the
 * description or a full invalidation is pending, pushes the product into both includes and both
 * texts, and then runs the included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the two includes.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;
import pdp.view.binding.BindingAdapters;

public class ProductDetailsSectionsBinding extends ProductDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Six slots in all. setIncludes(1, ...) places the two included layouts under the view in
        // slot 1, the FrameLayout, with the classification section in slot 4 and the how-to-use
        // section in slot 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1
                , new String[]{"layout_pdp_classification_section", "layout_pdp_how_to_use_section"}
                , new int[]{4, 5}
                , new int[]{R.layout.layout_pdp_classification_section, R.layout.layout_pdp_how_to_use_section});
        viewsWithIds = null;
    }

    /**
     * The FrameLayout from slot 1, held by this class rather than passed to the parent
     * constructor.
     */
    @NonNull
    private final FrameLayout contentFrame;

    public ProductDetailsSectionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ProductDetailsSectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two includes, which onFieldChange
        // receives as ids 0 and 1.
        super(bindingComponent, root, 2, (androidx.core.widget.NestedScrollView) bindings[0]
                , (ProductInfoBinding) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
                , (ProductDetailsBinding3) bindings[5]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
        );
        this.scrollView.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        // Registers the included binding as a child of this one; infoSection is registered the
        // same way below.
        setContainedBinding(this.headerContent);
        this.titleText.setTag(null);
        setContainedBinding(this.infoSection);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is enough: every block in
            // executeBindings tests a mask that contains 0x10 (0x18 and 0x14). The includes are
            // invalidated too, so their own passes also run in full.
            mDirtyFlags = 0x10L;
        }
        headerContent.invalidateAll();
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock, and the includes are queried after it is released;
        // pending work in either include also counts as pending here.
        if (headerContent.hasPendingBindings()) {
            return true;
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 253 and 360 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails the cast.
        if (253 == variableId) {
            setProduct((com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract) variable);
        } else if (360 == variableId) {
            setDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract Product) {
        this.mProduct = Product;
        synchronized (this) {
            // Bit 0x4 marks the product. It falls under mask 0x14 only, so only the product block
            // reruns, not the visibility block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized (this) {
            // Bit 0x8 marks the description. It falls under mask 0x18 only (0x8 & 0x14 is 0), so
            // only the visibility block reruns.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the classification include and 1 the how-to-use include. Any other id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onClassificationChanged((ProductInfoBinding) object, fieldId);
            case 1:
                return onHowToUseChanged((ProductDetailsBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onClassificationChanged(ProductInfoBinding ClassificationLocation, int fieldId) {
        switch (fieldId) {
            // Field 0 of the include sets bit 0x1 and reports a change, and other fields are
            // ignored. Bit 0x1 is outside every mask in executeBindings, so it only keeps
            // hasPendingBindings true until the next pass clears it.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHowToUseChanged(ProductDetailsBinding3 HowToUseLocation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Same rule for the how-to-use include, using bit 0x2.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so both includes share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerContent.setLifecycleOwner(lifecycleOwner);
        infoSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step. A setter that runs during this pass
            // sets fresh bits for the next pass, and a later clear cannot wipe them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals, so the whole pass works from one pair of values.
        com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract product = mProduct;
        java.lang.String description = mDescription;
        boolean viewHOWTOUSEViewGONE = false;
        boolean descCondition = false;
        boolean viewLISTViewGONE = false;
        boolean viewMARKETINGDESCViewGONE = false;

        // Runs when the description changed (0x8) or after invalidateAll (0x10). The literal comes
        // first in each comparison, so a null description gives false without an exception. For
        // example, "HOW_TO_USE" makes only viewHOWTOUSEViewGONE true.
        if ((dirtyFlags & 0x18L) != 0) {

                // read description == "HOW_TO_USE"
                viewHOWTOUSEViewGONE = "HOW_TO_USE".equals(description);
                // read description == "DESC"
                descCondition = "DESC".equals(description);
                // read description == "LIST"
                viewLISTViewGONE = "LIST".equals(description);
                // read description == "MARKETING_DESC"
                viewMARKETINGDESCViewGONE = "MARKETING_DESC".equals(description);
            // Each pair of bits in the local copy records the outcome of one comparison:
            // HOW_TO_USE sets 0x400 else 0x200, DESC 0x40 else 0x20, LIST 0x1000 else 0x800,
            // MARKETING_DESC 0x100 else 0x80.
            if((dirtyFlags & 0x18L) != 0) {
                if(viewHOWTOUSEViewGONE) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(descCondition) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewLISTViewGONE) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewMARKETINGDESCViewGONE) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // A description can equal at most one of the four literals, so at most one section is
        // visible. A null description hides all four.
        if ((dirtyFlags & 0x18L) != 0) {
            // each section is shown only for its own description type
            this.headerContent.getRoot().setVisibility(((viewLISTViewGONE) ? (View.VISIBLE) : (View.GONE)));
            // Trace for "DESC": descCondition is true, so titleText becomes VISIBLE and the two
            // include roots and footerText become GONE.
            this.titleText.setVisibility(((descCondition) ? (View.VISIBLE) : (View.GONE)));
            this.infoSection.getRoot().setVisibility(((viewHOWTOUSEViewGONE) ? (View.VISIBLE) : (View.GONE)));
            this.footerText.setVisibility(((viewMARKETINGDESCViewGONE) ? (View.VISIBLE) : (View.GONE)));
        }
        // Fixed inputs for the includes, written only on a full invalidation because no setter
        // here changes them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.headerContent.setShowDetails(true);
            this.infoSection.setLoading(true);
        }
        // After setProduct (0x4) or invalidateAll (0x10), the same product, possibly null, goes to
        // both includes and both text adapters.
        if ((dirtyFlags & 0x14L) != 0) {
            this.headerContent.setProductContract(product);
            BindingAdapters.bindTitle(this.titleText, product, (java.lang.String) null, (java.lang.String) null, true);
            this.infoSection.setProductContract(product);
            BindingAdapters.bindFooter(this.footerText, product, (java.lang.String) null);
        }
        // The includes run their pending passes last, after they have received this pass's values.
        executeBindingsOn(headerContent);
        executeBindingsOn(infoSection);
    }

    /**
     * Bits: 0x1 and 0x2 for include changes, 0x4 product, 0x8 description, 0x10 full invalidation.
     * As an instance field initializer it runs before the constructor body, so the invalidateAll
     * there overwrites the all-ones start value with 0x10.
     */
    private long mDirtyFlags = -1L;
}
