/*
 * Shows one RecyclerView row per month of transaction history, inflated from a data-binding layout
 * and filled in by TransactionHistoryMonthViewHolder. Each month row holds its own nested list of
 * transactions. The month list is replaced whole through setMonths, and a null list yields no
 * rows.
 */
package app.coupon.share;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistoryMonth;

import java.util.List;

import app.databinding3.TransactionHistoryMonthItemBinding;

public class TransactionHistoryMonthAdapter extends RecyclerView.Adapter<TransactionHistoryMonthViewHolder> {
    private List<TransactionHistoryMonth> months;

    @Override
    public int getItemCount() {
        // The list is null until setMonths has been called.
        if (months == null) {
            return 0;
        }
        return months.size();
    }

    @Override
    public void onBindViewHolder(TransactionHistoryMonthViewHolder holder, int position) {
        TransactionHistoryMonth month = months.get(position);
        holder.bind(month);
    }

    @Override
    public TransactionHistoryMonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransactionHistoryMonthItemBinding binding = TransactionHistoryMonthItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransactionHistoryMonthViewHolder(binding);
    }

    public void setMonths(List<TransactionHistoryMonth> months) {
        this.months = months;
        // Every row is rebound, so each month's inner list is refreshed as well.
        notifyDataSetChanged();
    }
}
