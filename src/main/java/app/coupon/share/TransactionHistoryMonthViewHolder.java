/*
 * Binds one month row by handing that month's transactions to an inner TransactionHistoryAdapter
 * and the month itself to the row layout.
 */
package app.coupon.share;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistoryMonth;

import app.databinding3.TransactionHistoryMonthItemBinding;

public class TransactionHistoryMonthViewHolder extends RecyclerView.ViewHolder {
    private TransactionHistoryMonthItemBinding binding;
    private TransactionHistoryAdapter transactionAdapter;

    public TransactionHistoryMonthViewHolder(TransactionHistoryMonthItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The inner adapter is created once per holder and reused when the holder is recycled.
        // bind only swaps its list.
        transactionAdapter = new TransactionHistoryAdapter();
        binding.monthList.setAdapter(transactionAdapter);
    }

    public void bind(TransactionHistoryMonth transactionHistoryMonth) {
        transactionAdapter.setTransactions(transactionHistoryMonth.getTransactions());
        binding.setMonth(transactionHistoryMonth);
        // Applies the layout bindings right away, so the row has its final content before
        // RecyclerView measures it.
        binding.executePendingBindings();
    }
}
