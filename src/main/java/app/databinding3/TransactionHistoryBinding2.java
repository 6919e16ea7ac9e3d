/*
 * Binds one loyalty transaction card from a TransactionHistory: an icon, a date, the points
 * earned, redeemed and balance, and a store name. setTransactionHistory, or setVariable with id
 * 358, stores the item, sets bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings reads the item and formats the three point values with the root view's context
 * through AppUtils. It then writes all six bound views whenever either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coupon.share.TransactionHistoryAdapter;
import app.deeplink.AppUtils;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistory;

public class TransactionHistoryBinding2 extends TransactionHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_points_redeemed, 7);
        sViewsWithIds.put(R.id.text_View_points_redeemed_label, 8);
        sViewsWithIds.put(R.id.view_points_earned, 9);
        sViewsWithIds.put(R.id.view_total_points, 10);
        sViewsWithIds.put(R.id.separator, 11);
    }

    @NonNull
    private final CardView cardView;

    private long dirtyFlags;

    /**
     * Updates layout with a new TransactionHistory.
     *
     * @param transactionHistory The {@link TransactionHistory} to bind to this layout.
     */
    @Override
    public void setTransactionHistory(@Nullable TransactionHistory transactionHistory) {
        this.mTransactionHistory = transactionHistory;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    /**
     * mapBindings scans the root into 12 slots, using sViewsWithIds for the id-only views, before
     * the private constructor casts each slot to its view type.
     */
    public TransactionHistoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TransactionHistoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                       @NonNull Object[] bindings) {
        // View names do not match the data written to them: titleText gets the date, dateText the
        // points earned, statusText the points redeemed, referenceText the store name and noteText
        // the balance.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (View) bindings[11],
            (MafTextView) bindings[1], (MafTextView) bindings[3],
            (MafTextView) bindings[8], (MafTextView) bindings[2],
            (MafTextView) bindings[6], (MafTextView) bindings[4],
            (LinearLayout) bindings[9], (LinearLayout) bindings[7],
            (LinearLayout) bindings[10]);
        // -1 stays only until invalidateAll below sets the flags to 2.
        dirtyFlags = -1;

        imageView.setTag(null);

        cardView = (CardView) bindings[0];
        cardView.setTag(null);

        titleText.setTag(null);

        dateText.setTag(null);
        statusText.setTag(null);
        referenceText.setTag(null);
        noteText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Updates layout values with the provided {@link TransactionHistory}.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null item leaves all five strings null; they are still passed to the formatter and to
        // the view setters.
        TransactionHistory item = mTransactionHistory;
        String transactionDate = null;
        String pointsRedeemedText = null;
        String reference = null;
        String pointsEarnedText = null;
        String pointsBalanceText = null;

        // Mask 3 covers both bits, so a new item or a full invalidation recomputes everything;
        // there is no partial update.
        if ((dirtyFlags & 3L) != 0) {
            // Extract raw fields from the transaction history list item (if present).
            if (item != null) {
                transactionDate = item.getDate();
                pointsRedeemedText = item.getPointsRedeem();
                reference = item.getStoreName();
                pointsEarnedText = item.getPointsEarned();
                pointsBalanceText = item.getPointsBalance();
            }

            // Format the loyalty points using the root view's context.
            pointsRedeemedText = AppUtils.formatLoyaltyAmount(getRoot().getContext(), pointsRedeemedText);
            pointsEarnedText = AppUtils.formatLoyaltyAmount(getRoot().getContext(), pointsEarnedText);
            pointsBalanceText = AppUtils.formatLoyaltyAmount(getRoot().getContext(), pointsBalanceText);
        }

        // Same mask as the block above, so the derived values are always computed before use. The
        // icon loader receives the whole item, including null.
        if ((dirtyFlags & 3L) != 0) {
            TransactionHistoryAdapter.loadIcon(imageView, item);

            // The raw date string goes to setFormattedDate together with titleText, not through
            // AppUtils.
            TransactionHistoryAdapter.setFormattedDate(titleText, transactionDate);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, pointsEarnedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, pointsRedeemedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(referenceText, reference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noteText, pointsBalanceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any flags with bit 1 or bit 2 pass the mask-3 checks, so either a set or this call
            // triggers a complete rebind.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (358 == variableId) {
            TransactionHistory item = (TransactionHistory) variable;
            setTransactionHistory(item);
        } else {
            // Ids other than 358 are refused.
            handled = false;
        }
        return handled;
    }
}
