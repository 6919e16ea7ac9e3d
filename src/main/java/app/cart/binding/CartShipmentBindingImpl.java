/*
 * Binds the cart shipment layout: it locates 18 views and hands them to the parent's fields, but
 * binds no values to them. It keeps the dirty-flag state the binding library expects. The
 * constructor maps the tree, clears the root's tag, registers the root and calls invalidateAll,
 * which sets bit 0x1 and schedules a rebind. That rebind runs executeBindings, which only clears
 * the flags under the object lock, so hasPendingBindings turns false without any view changing.
 */
package app.cart.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.cart.R;
import com.teldatec.features.cart.views.NowMessageSectionView;

public class CartShipmentBindingImpl extends CartShipmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 are found by view id; slot 0, the root, is absent here and is found by its
        // binding tag.
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.shipment_name_textview, 2);
        sViewsWithIds.put(R.id.items_count_textview, 3);
        sViewsWithIds.put(R.id.lyt_soldBy, 4);
        sViewsWithIds.put(R.id.tvSellerName, 5);
        sViewsWithIds.put(R.id.lytCarrefourSeller, 6);
        sViewsWithIds.put(R.id.ivSellerName, 7);
        sViewsWithIds.put(R.id.delivery_eligibility_tv, 8);
        sViewsWithIds.put(R.id.now_message_section, 9);
        sViewsWithIds.put(R.id.list_cart_entry, 10);
        sViewsWithIds.put(R.id.substitution_container, 11);
        sViewsWithIds.put(R.id.substitution_inner_container, 12);
        sViewsWithIds.put(R.id.tv_substitutionTitle, 13);
        sViewsWithIds.put(R.id.info_substitution_tnc, 14);
        sViewsWithIds.put(R.id.switch_substitution, 15);
        sViewsWithIds.put(R.id.footer_container, 16);
        sViewsWithIds.put(R.id.total_price_shipment_textview, 17);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CartShipmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 18-element array, with one slot for the root and one for each id
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CartShipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order: rootLayout gets slot 0, deliveryEligibilityTv
        // slot 8, footerContainer slot 16, and so on.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (NowMessageSectionView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Switch) bindings[15]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
            );
        // The tag that located the root is cleared once the root is held in rootLayout.
        this.rootLayout.setTag(null);
        // Marks the root as belonging to this binding so the binding can be recovered from that
        // view later.
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
