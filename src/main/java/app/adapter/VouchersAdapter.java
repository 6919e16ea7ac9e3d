/*
 * Binds vouchers into rows inflated with the adapter's context and routes two kinds of taps. A
 * switch click goes to the OnVoucherSwitchListener with the voucher number and the switch itself.
 * A row click starts the details activity with the voucher as an extra. The list and context are
 * kept as given, and switch clicks before a listener is set are ignored.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.api.model.voucher.Voucher;
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.VouchersDetailsActivity;

import java.util.List;

/**
 * The club vouchers of VouchersActivity, one my_coupons_row_item row each: title, amount and the
 * activation switch ("3" on, "1" off, as VouchersDetailsActivity reads availability). A tap on the
 * switch (not the screen's setChecked after a result) reports the voucher number to the
 * OnVoucherSwitchListener; tapping a row opens
 * VouchersDetailsActivity with the voucher.
 */
public class VouchersAdapter extends RecyclerView.Adapter<VouchersAdapter.VoucherViewHolder> {

    /**
     * Which callback runs depends on the switch's state after the tap: checked calls
     * onActivateVoucher, unchecked calls onDeactivateVoucher.
     */
    public interface OnVoucherSwitchListener {
        void onActivateVoucher(String n_vouchers, Switch mSwitch);

        void onDeactivateVoucher(String n_vouchers, Switch mSwitch);
    }

    /** The screen that hosts the list; it is handed over with the switch listener. */
    public interface VoucherAdapterListener {
    }

    private final List<Voucher> vouchers;
    private final Context context;
    /**
     * Null until setVoucherListeners is called; switch taps do nothing meanwhile.
     */
    private OnVoucherSwitchListener switchListener;

    public VouchersAdapter(List<Voucher> vouchers, Context context) {
        this.vouchers = vouchers;
        this.context = context;
    }

    public void setVoucherListeners(OnVoucherSwitchListener switchListener, VoucherAdapterListener adapterListener) {
        this.switchListener = switchListener;
    }

    @NonNull
    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_coupons_row_item, parent, false);
        return new VoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        Voucher voucher = vouchers.get(position);
        holder.titleText.setText(voucher.getTitle());
        holder.valueText.setText(voucher.getAmount());
        // Checked only for availability exactly "3". A null or any other value shows the switch
        // off, and calling equals on the literal keeps a null availability from throwing.
        holder.toggleSwitch.setChecked("3".equals(voucher.getAvailability()));
        holder.toggleSwitch.setOnClickListener(v -> {
            if (switchListener == null) {
                return;
            }
            // Read at click time, after the switch has already toggled, so a tap that turns it on
            // activates the voucher.
            if (holder.toggleSwitch.isChecked()) {
                switchListener.onActivateVoucher(voucher.getNumvouchers(), holder.toggleSwitch);
            } else {
                switchListener.onDeactivateVoucher(voucher.getNumvouchers(), holder.toggleSwitch);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, VouchersDetailsActivity.class);
            // The voucher travels in the intent under the key "voucher".
            intent.putExtra("voucher", voucher);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, so changes to that list show after a notify
        // call.
        return vouchers.size();
    }

    static class VoucherViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView valueText;
        final Switch toggleSwitch;

        /**
         * The three views are looked up once per row so each rebind reuses them.
         */
        VoucherViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.coupons_description_three_text_view);
            valueText = view.findViewById(R.id.coupons_description_text_view);
            toggleSwitch = view.findViewById(R.id.coupons_switch);
        }
    }
}
