/*
 * Binds the cart footer views and shows or hides the VAT and currency-toggle labels according to
 * two feature toggles. The constructor maps the inflated tree into an 11-slot array, passes the
 * slots to the parent's fields, then calls invalidateAll so a first rebind is scheduled. Each
 * rebind runs executeBindings, which takes and clears the dirty flags under the object lock. When
 * bit 0x1 was set, it asks the toggle helper about vat_tax and currency_toggle and sets each label
 * to VISIBLE or GONE. Nothing else feeds the layout, so the toggles are read again only after
 * invalidateAll.
 */
package app.cart.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.teldatec.features.cart.R;

public class CartFooterBindingImpl extends CartFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are found by view id. Slots 0 to 2 (the root and the two toggle-driven
        // labels) are absent here and are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_subtotal_label, 3);
        sViewsWithIds.put(R.id.tv_total_items, 4);
        sViewsWithIds.put(R.id.tv_subtotal_price, 5);
        sViewsWithIds.put(R.id.tv_delivery_disclaimer, 6);
        sViewsWithIds.put(R.id.constraintLayout3, 7);
        sViewsWithIds.put(R.id.button_now_checkout, 8);
        sViewsWithIds.put(R.id.text_view_now_checkout, 9);
        sViewsWithIds.put(R.id.button_proceed_checkout, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Begins with every bit set; the constructor's invalidateAll narrows it to 0x1, and zero means
     * no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public CartFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CartFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not slot order: buttonNowCheckout gets slot 8,
        // tvCurrencyToggle slot 1 and tvVatTax slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that located slots 0 to 2, now that those views are held in fields.
        this.mboundView0.setTag(null);
        this.tvCurrencyToggle.setTag(null);
        this.tvVatTax.setTag(null);
        // Marks the root as belonging to this binding so the binding can be recovered from that
        // view later.
        setRootTag(root);
        // Without this first invalidation the two labels would keep the layout's own visibility
        // until something else invalidated the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x1 under the lock makes hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means an invalidateAll that arrives during the
        // bind sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // record in the dirty flags which way each feature toggle went
        if ((dirtyFlags & 0x1L) != 0) {
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags = FeatureToggleHelperImp.INSTANCE.isFeatureSupported("vat_tax") ? (dirtyFlags) | (0x4L) : (dirtyFlags) | (0x2L);
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags = FeatureToggleHelperImp.INSTANCE.isFeatureSupported("currency_toggle") ? (dirtyFlags) | (0x10L) : (dirtyFlags) | (0x8L);
            }
        }
        // Example: with vat_tax supported and currency_toggle not, tvVatTax becomes VISIBLE and
        // tvCurrencyToggle becomes GONE.
        if ((dirtyFlags & 0x1L) != 0) {
            this.tvCurrencyToggle.setVisibility((FeatureToggleHelperImp.INSTANCE.isFeatureSupported("currency_toggle")) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvVatTax.setVisibility((FeatureToggleHelperImp.INSTANCE.isFeatureSupported("vat_tax"))? android.view.View.VISIBLE:android.view.View.GONE);
        }
    }
}
