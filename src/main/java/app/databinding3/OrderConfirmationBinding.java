/*
 * Binds the order-confirmation screen. mapBindings walks the view tree into a 61-slot array. The
 * constructor casts each slot to its view type, passes slots 2 to 60 to the superclass and keeps
 * the two tagged roots itself. The screen has no bound expressions, so the binding lifecycle
 * reduces to one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class OrderConfirmationBinding extends CartSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout relativeRoot;
    @NonNull
    private final LinearLayout linearRoot;
    private long dirtyFlags;

    public OrderConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // 61 is one more than the highest index in viewsWithIds (60), and every index placed in
        // the array must be below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, OrderConfirmationBinding.includes, OrderConfirmationBinding.viewsWithIds));
    }

    private OrderConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 2 to 60 appears exactly once. They follow the order of the superclass
        // constructor's parameters rather than the index: slot 30 (address label) comes first and
        // slot 14 (club-redemption divider) last. Each cast must match the view type the layout
        // declares for that id, otherwise construction fails with ClassCastException.
        super(bindingComponent, root, 0, (MafTextView) bindings[30], (MafButton) bindings[28], (MafButton) bindings[60], (CardView) bindings[48], (MafTextView) bindings[21], (MafTextView) bindings[22], (ConstraintLayout) bindings[4], (ComposeView) bindings[11], (CardView) bindings[33], (MafTextView) bindings[23], (MafTextView) bindings[24], (View) bindings[44], (LinearLayout) bindings[54], (RecyclerView) bindings[53], (MafTextView) bindings[59], (CardView) bindings[58], (ImageView) bindings[6], (LottieAnimationView) bindings[5], (ImageView) bindings[42], (MafTextView) bindings[51], (LottieAnimationView) bindings[8], (ImageView) bindings[46], (ImageView) bindings[25], (MafButton) bindings[29], (View) bindings[2], (ConstraintLayout) bindings[15], (RelativeLayout) bindings[41], (LinearLayout) bindings[37], (MafTextView) bindings[49], (MafTextView) bindings[47], (MafTextView) bindings[50], (LinearLayoutCompat) bindings[27], (MafTextView) bindings[10], (MafTextView) bindings[9], (MafTextView) bindings[19], (MafTextView) bindings[20], (RecyclerView) bindings[52], (ImageView) bindings[38], (MafTextView) bindings[36], (MafTextView) bindings[39], (MafTextView) bindings[55], (RelativeLayout) bindings[45], (ScrollView) bindings[3], (RecyclerView) bindings[31], (ComposeView) bindings[26], (MafTextView) bindings[12], (MafTextView) bindings[56], (MafTextView) bindings[40], (MafTextView) bindings[57], (MafTextView) bindings[16], (MafTextView) bindings[18], (MafTextView) bindings[17], (MafTextView) bindings[43], (MafTextView) bindings[13], (MafTextView) bindings[7], (MafTextView) bindings[35], (MafTextView) bindings[34], (MafTextView) bindings[32], (View) bindings[14]);
        // The invalidateAll call that ends the constructor overwrites this with 1.
        this.dirtyFlags = -1;
        // Slots 0 and 1 are absent from viewsWithIds, so mapBindings filled them from the views'
        // binding tags. Slot 0 is the root relative layout and slot 1 a linear layout.
        this.relativeRoot = (RelativeLayout) bindings[0];
        // Clearing each tag after mapping marks the view as already bound, and setRootTag then
        // links this binding to the root view.
        this.relativeRoot.setTag(null);
        this.linearRoot = (LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is pending. Within this class, executeBindings is
            // the only place that resets the flag to zero.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the same lock that guards the read and the reset, so a
            // concurrent pass can't lose it. requestRebind is called after the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and returns true without storing the value, so setting a
        // variable never alters the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so the pass just clears the flag.
            this.dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The id table maps view ids to slots 2 through 60. Each index here must match the slot
        // the constructor casts for that view.
        sparseIntArray.put(R.id.layout_maf_logo_text, 2);
        viewsWithIds.put(R.id.scrollview, 3);
        viewsWithIds.put(R.id.container_split_payment_processing, 4);
        viewsWithIds.put(R.id.imageView9, 5);
        viewsWithIds.put(R.id.imageView10, 6);
        viewsWithIds.put(R.id.tv_being_processed, 7);
        viewsWithIds.put(R.id.iv_check, 8);
        viewsWithIds.put(R.id.order_confirmation_label_txt, 9);
        viewsWithIds.put(R.id.order_confirmation_label_message, 10);
        viewsWithIds.put(R.id.cv_order_confirmation_banner, 11);
        viewsWithIds.put(R.id.subtotal_label_txt, 12);
        viewsWithIds.put(R.id.textview_subTotal_value, 13);
        viewsWithIds.put(R.id.view_myclub_redemption_divider, 14);
        viewsWithIds.put(R.id.layout_myclub_redeemed, 15);
        viewsWithIds.put(R.id.textview_my_club_redeemed, 16);
        viewsWithIds.put(R.id.textview_my_club_redeemed_value, 17);
        viewsWithIds.put(R.id.textview_my_club_redeemed_points, 18);
        viewsWithIds.put(R.id.order_number_label_txt, 19);
        viewsWithIds.put(R.id.order_number_value_txt, 20);
        viewsWithIds.put(R.id.confirmation_label_txt, 21);
        viewsWithIds.put(R.id.confirmation_value_txt, 22);
        viewsWithIds.put(R.id.delivery_address_label_txt, 23);
        viewsWithIds.put(R.id.delivery_address_value_txt, 24);
        viewsWithIds.put(R.id.iv_raffle_banner, 25);
        viewsWithIds.put(R.id.single_use_package_compose_view, 26);
        viewsWithIds.put(R.id.lyt_addItem, 27);
        viewsWithIds.put(R.id.btn_add_item, 28);
        viewsWithIds.put(R.id.keep_shopping_button_two, 29);
        viewsWithIds.put(R.id.address_label_txt, 30);
        viewsWithIds.put(R.id.shipments_recyclerview, 31);
        viewsWithIds.put(R.id.tv_packing_charge_title, 32);
        viewsWithIds.put(R.id.cv_packing_charge, 33);
        viewsWithIds.put(R.id.tv_packaging_fees_label, 34);
        viewsWithIds.put(R.id.tv_packaging_fees, 35);
        viewsWithIds.put(R.id.payment_label_txt, 36);
        viewsWithIds.put(R.id.layout_payment_mode, 37);
        viewsWithIds.put(R.id.payment_image, 38);
        viewsWithIds.put(R.id.payment_note_label_txt, 39);
        viewsWithIds.put(R.id.text_view_cod_charge, 40);
        viewsWithIds.put(R.id.layout_myclub_redeemed_payment_mode, 41);
        viewsWithIds.put(R.id.imageView_myclub_redemption, 42);
        viewsWithIds.put(R.id.textviewMyclubDiscountType, 43);
        viewsWithIds.put(R.id.dv_myclub, 44);
        viewsWithIds.put(R.id.rl_carrefour_pay, 45);
        viewsWithIds.put(R.id.iv_cpay, 46);
        viewsWithIds.put(R.id.loyalty_points_label_txt, 47);
        viewsWithIds.put(R.id.cardview_loyality_points, 48);
        viewsWithIds.put(R.id.loyalty_points_earned_label_txt, 49);
        viewsWithIds.put(R.id.loyalty_points_value_text, 50);
        viewsWithIds.put(R.id.items_label_txt, 51);
        viewsWithIds.put(R.id.order_summary_list, 52);
        viewsWithIds.put(R.id.gam_layout, 53);
        viewsWithIds.put(R.id.footer, 54);
        viewsWithIds.put(R.id.privacy_text_view, 55);
        viewsWithIds.put(R.id.terms_and_conditions_text_view, 56);
        viewsWithIds.put(R.id.text_view_copyright, 57);
        viewsWithIds.put(R.id.gamificationView, 58);
        viewsWithIds.put(R.id.gamification_sheet_title, 59);
        viewsWithIds.put(R.id.btn_view_game_list, 60);
    }
}
