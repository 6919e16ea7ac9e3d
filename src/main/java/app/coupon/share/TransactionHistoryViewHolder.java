/*
 * Fills one transaction row from a TransactionHistory through data binding. Rows whose deduction
 * type is a share in or share out then get fixed texts and a distinct icon, colour and layout. The
 * right-hand container is shown only while either the "mshare" or the "cashback" feature toggle is
 * on.
 */
package app.coupon.share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistory;

import app.databinding3.TransactionHistoryItemBinding;

public class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {
    private TransactionHistoryItemBinding binding;
    private String shareInType = "SHARE_IN";
    private String shareOutType = "SHARE_OUT";
    private String shareLabel = "SHARE IN OUT";

    public TransactionHistoryViewHolder(TransactionHistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Sets the share logo, hides the left container and recolours the note and status texts. It is
     * used only for the two share types.
     */
    private void applyMshareStyle(){
        binding.imageView.setImageResource(R.drawable.ic_mshare_logo);
        binding.leftContainer.setVisibility(View.GONE);
        binding.noteText.setTextColor(CarrefourApplication.getAppContext().getResources().getColor(R.color.transaction_history_mshare_text_color));
        binding.statusText.setTextColor(CarrefourApplication.getAppContext().getResources().getColor(R.color.transaction_history_mshare_text_color));
    }

    public void bind(TransactionHistory transactionHistory) {
        binding.setTransactionHistory(transactionHistory);
        // Layout bindings run first, so the share texts and styling set below override what the
        // layout wrote.
        binding.executePendingBindings();
        // The type is compared with equals on the returned value, so a null deduction type throws
        // a NullPointerException. Any type other than the two share types keeps the values the
        // layout bound.
        if (transactionHistory.getPointsDeductionType().equals(shareInType)) {
            binding.amountText.setText(R.string.transaction_history_points_received);
            binding.referenceText.setText(R.string.transaction_history_recieved_share);
            applyMshareStyle();
        } else if (transactionHistory.getPointsDeductionType().equals(shareOutType)) {
            binding.amountText.setText(R.string.transaction_history_points_sent);
            binding.referenceText.setText(R.string.transaction_history_sent_share);
            applyMshareStyle();
        }
        // The toggle check runs for every row, whatever its deduction type.
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("mshare") || FeatureToggleHelperImp.INSTANCE.isFeatureSupported("cashback")) {
            binding.rightContainer.setVisibility(View.VISIBLE);
        } else {
            binding.rightContainer.setVisibility(View.GONE);
        }
    }
}
