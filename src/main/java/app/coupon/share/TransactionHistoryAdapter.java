/*
 * Shows a list of transaction records in a RecyclerView, one row per record, each inflated from a
 * data-binding layout and filled in by TransactionHistoryViewHolder. The whole list is swapped
 * through setTransactions, which redraws every row. A null list shows no rows. Two static helpers
 * format a date string and load a row icon, choosing the placeholder by feature toggle.
 */
package app.coupon.share;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.R;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.utils.DateUtils;
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistory;

import app.deeplink.ImageLoader;

import app.base.AppComponentHolder;

import java.util.List;

import app.databinding3.TransactionHistoryItemBinding;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryViewHolder> {
    private List<TransactionHistory> transactions;

    /**
     * The input must match "yyyy-MM-dd HH:mm:ss". It is rewritten as a two-digit day, the full
     * month name and a four-digit year in the app locale.
     */
    public static void setFormattedDate(TextView textView, String startDate) {
        String formattedDate = DateUtils.convertDateFormatWithAppLocale(startDate, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");

        textView.setText(formattedDate);
    }

    /**
     * The "mshare" toggle is checked before "cashback", so it wins when both are on. When neither
     * is on, nothing is loaded into the view.
     */
    public static void loadIcon(ImageView imageView, TransactionHistory transactionHistory) {
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("mshare")) {
            ImageLoader.loadImageResized(AppComponentHolder.getAppContext(), transactionHistory.getIconURL(), R.drawable.place_holder_background_small, imageView);
        } else if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("cashback")) {
            ImageLoader.loadImageResized(AppComponentHolder.getAppContext(), transactionHistory.getIconURL(), com.cysanex.base.R.drawable.ic_new_myclub_logo, imageView);
        }
    }

    @Override
    public int getItemCount() {
        // The list stays null until setTransactions is first called.
        if (transactions == null) {
            return 0;
        }
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(TransactionHistoryViewHolder holder, int position) {
        TransactionHistory transaction = transactions.get(position);
        holder.bind(transaction);
    }

    @Override
    public TransactionHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransactionHistoryItemBinding binding = TransactionHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransactionHistoryViewHolder(binding);
    }

    public void setTransactions(List<TransactionHistory> transactions) {
        this.transactions = transactions;
        // Stores the caller's list reference and redraws all rows, with no per-item change
        // animation.
        notifyDataSetChanged();
    }
}
