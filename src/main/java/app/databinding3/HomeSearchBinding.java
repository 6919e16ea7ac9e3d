/*
 * Binds a screen layout rooted in a RelativeLayout, handing nineteen views and two included
 * bindings to ActivityBaseBinding and keeping the root and a LinearLayout in its own fields.
 * mapBindings fills a 23-slot array, using sIncludes for the two included layouts at slots 4 and 5
 * and sViewsWithIds for the other id-mapped views. The private constructor registers both includes
 * as contained bindings, clears tags and calls invalidateAll. The includes are watched as
 * observable fields 0 and 1, so a change to either sets a dirty bit. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner each also act on both included bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.checkout.payment.view.activity.CoachMarkView;
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.cms.feature.addressbarcomponent.AddressBarViewAbstractCompose;
import com.jalladex.cms.feature.tabs.TabsAbstractComposeView;
import com.cysanex.base.toolbar.CarrefourToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeSearchBinding extends ActivityBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout contentLayout;
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout7;

    static {
        // Sized 23 like the bindings array; setIncludes on index 0 says the root directly includes
        // the two named layouts, placing their bindings in slots 4 and 5 and inflating them from
        // the given layout resources.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_maf_progress_bar", "layout_search_no_results"}, new int[]{4, 5}, new int[]{R.layout.layout_maf_progress_bar, R.layout.layout_search_no_results});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 0, 1, 4 and 5 are not in this map: 4 and 5 come from the includes, and 0 and 1 are
        // the root and content views whose tags the constructor clears.
        sparseIntArray.put(R.id.search_layout, 2);
        sparseIntArray.put(R.id.base_error_layout, 3);
        sparseIntArray.put(R.id.content_frame, 6);
        sparseIntArray.put(R.id.search_result_layout, 7);
        sparseIntArray.put(R.id.search_result_list, 8);
        sparseIntArray.put(R.id.address_bar_container, 9);
        sparseIntArray.put(R.id.layout_delivery_slot_header, 10);
        sparseIntArray.put(R.id.address_bar, 11);
        sparseIntArray.put(R.id.app_bar_layout, 12);
        sparseIntArray.put(R.id.toolbar_page_title, 13);
        sparseIntArray.put(R.id.app_toolbar, 14);
        sparseIntArray.put(R.id.appBarBackground, 15);
        sparseIntArray.put(R.id.toolbar_tabs, 16);
        sparseIntArray.put(R.id.cart_toolbbar_options, 17);
        sparseIntArray.put(R.id.toolbar_title, 18);
        sparseIntArray.put(R.id.navigation, 19);
        sparseIntArray.put(R.id.base_snackbar_coordinate_layout, 20);
        sparseIntArray.put(R.id.fragment_scan_barcode_frame, 21);
        sparseIntArray.put(R.id.substitution_coach_mark, 22);
    }

    public HomeSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Handles observed field 1. fieldId 0, which data binding uses for a change of the whole
     * object, sets bit value 2 and reports a change; any other fieldId returns false, so no rebind
     * follows.
     */
    private boolean onProgressBarChanged(IconContainerBinding MafProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles observed field 0 the same way, using bit value 1.
     */
    private boolean onNoResultsChanged(ImageActionBinding NoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Only the flags are reset; nothing is bound here. The bits set by the field handlers just
        // cause this pass, which then runs any pending bindings of the two includes at once.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.footerLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either include has work; the checks stop at the first
            // true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return this.footerLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 sits above the two field bits and overwrites, rather than ORs, any bits
            // already set.
            this.mDirtyFlags = 4L;
        }
        // Both includes are invalidated before requestRebind so the next pass's executeBindingsOn
        // calls find them dirty.
        this.headerLayout.invalidateAll();
        this.footerLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ImageActionBinding at slot 5 and 1 is the IconContainerBinding at
        // slot 4. Super was told of two observed fields.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onProgressBarChanged((IconContainerBinding) object, fieldId);
        }
        return onNoResultsChanged((ImageActionBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so they observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    private HomeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields, matching the two local field ids routed in
        // onFieldChange.
        super(bindingComponent, root, 2, (AddressBarViewAbstractCompose) bindings[11], (FrameLayout) bindings[9], (ImageView) bindings[15], (AppBarLayout) bindings[12], (CarrefourToolbar) bindings[14], (View) bindings[3], (IconContainerBinding) bindings[4], (CoordinatorLayout) bindings[20], (RelativeLayout) bindings[17], (FrameLayout) bindings[6], (FragmentContainerView) bindings[21], (DeliverySlotHeaderView) bindings[10], (BottomNavigationView) bindings[19], (View) bindings[2], (ImageActionBinding) bindings[5], (RelativeLayout) bindings[7], (RecyclerView) bindings[8], (CoachMarkView) bindings[22], (MafTextView) bindings[13], (TabsAbstractComposeView) bindings[16], (MafTextView) bindings[18]);
        this.mDirtyFlags = -1L;
        // Registers the include as contained in this binding, so its rebind requests go through
        // this one; this is done for each include before invalidateAll.
        setContainedBinding(this.headerLayout);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout7 = relativeLayout;
        relativeLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        setContainedBinding(this.footerLayout);
        setRootTag(root);
        invalidateAll();
    }
}
