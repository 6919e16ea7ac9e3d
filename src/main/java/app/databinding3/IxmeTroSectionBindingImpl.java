/*
 * Concrete binding for a scrolling section with a title, a description and a LinearLayout that
 * includes six child layouts: four banners and two recommended-product lists. The constructor maps
 * ten slots, registers every child binding as contained, and invalidates. Changes reported by the
 * children arrive in onFieldChange and set one dirty bit each. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each fan out to all six children, so the section and its
 * children are handled together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import com.jalladex.carrefouruae.R;

import androidx.databinding.ViewDataBinding;

public class IxmeTroSectionBindingImpl extends IxmeTroSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the NestedScrollView root at 0, the LinearLayout at 1, the six includes at 2
        // to 7, and the two id'd text views at 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Registers the includes on slot 1, the LinearLayout. The three arrays line up by
        // position, so banners land in slots 2, 4, 6 and 7 and recommended-product sections in
        // slots 3 and 5. This matches the ImageConstraintBinding and LoadingListBinding casts in
        // the constructor.
        sIncludes.setIncludes(1, new String[]{"just_for_you_banner", "layout_pdp_recommended_products_section", "just_for_you_banner", "layout_pdp_recommended_products_section", "just_for_you_banner", "just_for_you_banner"},
            new int[]{2, 3, 4, 5, 6, 7},
            new int[]{R.layout.just_for_you_banner,
                            R.layout.layout_pdp_recommended_products_section,
                            R.layout.just_for_you_banner,
                            R.layout.layout_pdp_recommended_products_section,
                            R.layout.just_for_you_banner,
                            R.layout.just_for_you_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_title, 8);
        sViewsWithIds.put(R.id.page_description, 9);
    }
    // views
    private final androidx.core.widget.NestedScrollView rootScrollView;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IxmeTroSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IxmeTroSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per child binding observed through onFieldChange.
        // Arguments follow the superclass order, which takes slot 9 before slot 8.
        super(bindingComponent, root, 6
            , (ImageConstraintBinding) bindings[2]
            , (ImageConstraintBinding) bindings[4]
            , (ImageConstraintBinding) bindings[6]
            , (ImageConstraintBinding) bindings[7]
            , (LoadingListBinding) bindings[3]
            , (LoadingListBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            );
        // Marking each child as contained makes its requestRebind defer to this binding, so the
        // section rebinds in one pass.
        this.setContainedBinding(this.firstSelector);
        this.setContainedBinding(this.secondSelector);
        this.setContainedBinding(this.thirdSelector);
        this.setContainedBinding(this.fourthSelector);
        this.setContainedBinding(this.firstPanel);
        this.setContainedBinding(this.secondPanel);
        this.buttonContainer.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit just above the six child bits, 0x1 to 0x20. It is assigned, not
                // ORed, so it replaces any child bits already set.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated before this binding's own requestRebind, so the children are
        // already dirty when the section's executeBindings reaches them.
        firstSelector.invalidateAll();
        firstPanel.invalidateAll();
        secondSelector.invalidateAll();
        secondPanel.invalidateAll();
        thirdSelector.invalidateAll();
        fourthSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the section, even when this binding's
        // own flags are 0.
        if (firstSelector.hasPendingBindings()) {
            return true;
        }
        if (firstPanel.hasPendingBindings()) {
            return true;
        }
        if (secondSelector.hasPendingBindings()) {
            return true;
        }
        if (secondPanel.hasPendingBindings()) {
            return true;
        }
        if (thirdSelector.hasPendingBindings()) {
            return true;
        }
        if (fourthSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every child ties their lifecycle-aware observers to this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        firstSelector.setLifecycleOwner(lifecycleOwner);
        firstPanel.setLifecycleOwner(lifecycleOwner);
        secondSelector.setLifecycleOwner(lifecycleOwner);
        secondPanel.setLifecycleOwner(lifecycleOwner);
        thirdSelector.setLifecycleOwner(lifecycleOwner);
        fourthSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child slot and fieldId the property. For example, id 3 with
        // fieldId 0 reaches onOfferBannerChanged, which ORs in 0x8 and returns true, so a rebind
        // is requested. Ids outside 0 to 5 and any non-zero fieldId return false.
        switch (localFieldId) {
            case 0 :
                return onHeroBannerChanged((ImageConstraintBinding) object, fieldId);
            case 1 :
                return onFeaturedBannerChanged((ImageConstraintBinding) object, fieldId);
            case 2 :
                return onProductsListChanged((LoadingListBinding) object, fieldId);
            case 3 :
                return onOfferBannerChanged((ImageConstraintBinding) object, fieldId);
            case 4 :
                return onRecommendedListChanged((LoadingListBinding) object, fieldId);
            case 5 :
                return onPromoBannerChanged((ImageConstraintBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets this handler's bit, 0x1; the binding parameter itself is never read.
     */
    private boolean onHeroBannerChanged(ImageConstraintBinding HeroBanner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFeaturedBannerChanged(ImageConstraintBinding FeaturedBanner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onProductsListChanged(LoadingListBinding ProductsList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onOfferBannerChanged(ImageConstraintBinding OfferBanner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRecommendedListChanged(LoadingListBinding RecommendedList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPromoBannerChanged(ImageConstraintBinding PromoBanner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving during their
            // bindings sets a fresh bit and leaves a rebind pending.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in a fixed order: first selector, first panel, second
        // selector, second panel, third selector, fourth selector.
        executeBindingsOn(firstSelector);
        executeBindingsOn(firstPanel);
        executeBindingsOn(secondSelector);
        executeBindingsOn(secondPanel);
        executeBindingsOn(thirdSelector);
        executeBindingsOn(fourthSelector);
    }
}
