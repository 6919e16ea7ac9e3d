/*
 * Binds the cart screen layout, which has 42 view slots, three included layouts and a LinearLayout
 * kept privately. The constructor collects the views through mapBindings and passes them to the
 * parent binding. It also registers the three included bindings as contained, so their changes
 * reach this one. Each observed included binding owns one dirty bit (0x1, 0x2, 0x4), set from
 * onFieldChange, and invalidateAll uses 0x8. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all forward to the three included bindings, so a pass here also runs theirs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import com.jalladex.carrefouruae.feature.cart.view.CartAddressView;
import com.jalladex.carrefouruae.feature.checkout.cart.view.customview.CartSuggestedProductsView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.scrollviews.MafLockableScrollView;

public class CartBindingImpl extends CartLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // The 42 entries match the slot count given to mapBindings, one per indexed view or
        // include.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // These layouts are included under the root view (slot 0). The two are inflated into slots
        // 3 and 4, in the order the names and layout ids are listed.
        INCLUDES.setIncludes(0, new String[]{"trending_error_layout", "cart_empty_error_recommendation_layout"}, new int[]{3, 4}, new int[]{com.jalladex.carrefouruae.R.layout.trending_error_layout, com.jalladex.carrefouruae.R.layout.cart_empty_error_recommendation_layout});
        // The promotions layout is included inside the view at slot 2 and lands in slot 5.
        INCLUDES.setIncludes(2, new String[]{"available_promotions_view"}, new int[]{5}, new int[]{com.jalladex.carrefouruae.R.layout.available_promotions_view});
        VIEW_IDS = new SparseIntArray();
        // Slots 6 to 41 hold views found by resource id; slots 0 to 5 come from the root, the
        // tagged containers and the includes.
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.container_delete_item_tutorial, 6);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.button_close_delete_tutorial, 7);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.error_layout, 8);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.empty_cart_Compose_view, 9);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.bulk_selection_view, 10);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.select_all_label, 11);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.bulk_shipments_selectall_checkbox, 12);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.scroll_main, 13);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart_address_view, 14);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.substitution_container, 15);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.view_substitution, 16);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.substitution_inner_container, 17);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.tv_substitutionTitle, 18);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.info_substitution_tnc, 19);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.switch_substitution, 20);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart_disclaimer_container, 21);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart_disclaimer_message, 22);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.layout_cart_list, 23);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart_suggested_items_layout_placement1, 24);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.select_item_layout, 25);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.tv_cart_total_count, 26);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.tv_select_item, 27);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart_recycler_view, 28);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart_composable, 29);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.wish_list_loading, 30);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart_my_wish_list_label, 31);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart__wish_listt_recycler_view, 32);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.load_more_wishlist_products, 33);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.view_available_payment_methods, 34);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.vw_bottomSpace, 35);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart_suggested_items_layout_placement2, 36);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.cart_suggested_items_layout_placement3, 37);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.footer_container, 38);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.view_cart_footer1, 39);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.view_cart_footer_compose, 40);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.view_section_footer, 41);
    }
    // views
    private final android.widget.LinearLayout mRootLayout;
    // runtime flags
    private long mDirtyFlags = -1L;

    public CartBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills the array in one walk of root. The private constructor then casts each
        // slot by index, so every index must match the type the parent constructor expects at that
        // argument position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, INCLUDES, VIEW_IDS));
    }
    private CartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observed fields, one for each included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (CheckBox) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (CartAddressView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (MafTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (MafTextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (CartSuggestedProductsView) bindings[24]
            , (CartSuggestedProductsView) bindings[36]
            , (CartSuggestedProductsView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.ErrorLayout) bindings[8]
            , (app.databinding3.EmptyCartBinding2) bindings[4]
            , (app.databinding3.EmptyCartBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (app.databinding3.ComposeViewBinding2) bindings[5]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (MafLockableScrollView) bindings[13]
            , (MafTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (Switch) bindings[20]
            , (MafTextView) bindings[26]
            , (MafTextView) bindings[27]
            , (MafTextView) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[34]
            , (com.teldatec.features.cart.views.custom.CartFooterView) bindings[39]
            , (com.teldatec.features.cartv2.ui.compose.CartFooterComposeView) bindings[40]
            , (com.teldatec.features.cart.views.custom.SelectionFooterView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.Space) bindings[35]
            , (android.widget.ProgressBar) bindings[30]
            );
        // Clears the layout tags that mapBindings relied on for views found by tag rather than by
        // id.
        this.promoContainer.setTag(null);
        // Registering a contained binding links it to this one, so a change in it comes back
        // through onFieldChange.
        setContainedBinding(this.summaryBlock);
        setContainedBinding(this.headerBlock);
        setContainedBinding(this.promoBlock);
        this.footerContainer.setTag(null);
        // The view at slot 1 is kept only in this class and is not passed to the parent.
        this.mRootLayout = (android.widget.LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full refresh. Assigning it replaces the initial -1 and also
                // drops bits 0x1 to 0x4, which a full pass covers anyway.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well, because their state is tracked apart from
        // mDirtyFlags.
        headerBlock.invalidateAll();
        summaryBlock.invalidateAll();
        promoBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The checks run in order: this binding's own flags first, then each included binding. The
        // first pending one returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBlock.hasPendingBindings()) {
            return true;
        }
        if (summaryBlock.hasPendingBindings()) {
            return true;
        }
        if (promoBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets each included binding observe LiveData under the same
        // lifecycle as this one.
        headerBlock.setLifecycleOwner(lifecycleOwner);
        summaryBlock.setLifecycleOwner(lifecycleOwner);
        promoBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the observed fields: 0 is promotions, 1 is trending
        // error and 2 is empty cart. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePromotionsBinding((app.databinding3.ComposeViewBinding2) object, fieldId);
            case 1 :
                return onChangeTrendingErrorBinding((app.databinding3.EmptyCartBinding) object, fieldId);
            case 2 :
                return onChangeCartEmptyBinding((app.databinding3.EmptyCartBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromotionsBinding(app.databinding3.ComposeViewBinding2 Promotions, int fieldId) {
        // Only fieldId 0 sets the bit; any other property id reported by the included binding
        // returns false and triggers nothing.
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
    private boolean onChangeTrendingErrorBinding(app.databinding3.EmptyCartBinding TrendingError, int fieldId) {
        // Example: a change on the trending error binding reported with fieldId 0 ORs in 0x2 and
        // returns true, so a rebind is requested.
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
    private boolean onChangeCartEmptyBinding(app.databinding3.EmptyCartBinding2 CartEmpty, int fieldId) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so the flags are reset and the pass
            // moves straight to the included bindings.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pass only if that child has pending bindings.
        executeBindingsOn(headerBlock);
        executeBindingsOn(summaryBlock);
        executeBindingsOn(promoBlock);
    }
}
