/*
 * RecyclerView adapter that shows a list of currencies and reports a selection to a
 * DeliveryRepository. setCurrencies swaps in new list data and redraws every row. onBindViewHolder
 * fills a row, hides the divider on the first row, shows the selected currency's name in bold, and
 * wires the radio button so a click calls selectCurrency with that row's ISO code and then redraws
 * the list. Until setCurrencies has run, the adapter reports zero rows.
 */
package currency;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.ViewCurrencyListItemBinding;

import currencyitem.CurrencyViewHolder;

import com.jalladex.carrefouruae.data.model.currency.CurrenciesListData;
import com.jalladex.persistence.data.currency.CurrencyData;

import delivery.DeliveryRepository;

import app.logging.Logger2;

public class CurrencyListAdapter extends RecyclerView.Adapter<CurrencyViewHolder> {

    private CurrenciesListData currencies;
    private DeliveryRepository listener;

    public CurrencyListAdapter(DeliveryRepository s) {
        this.listener = s;
    }

    @Override
    public int getItemCount() {
        // With no data yet, the count is zero, so RecyclerView binds no rows before setCurrencies
        // is called.
        if (currencies == null) {
            return 0;
        }

        return currencies.getCurrencies().size();
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyViewHolder holder, int position) {
        Logger2.log("came here :" +
                position + "    " +
                ((CurrencyData) currencies.getCurrencies().get(position)).getName());
        holder.bind((CurrencyData) currencies.getCurrencies().get(position));

        // Row 0 has no row above it, so its divider is hidden. Views are recycled, so the else
        // branch must make the divider visible again on later rows.
        if (position == 0) {
            holder.binding.dividerView.setVisibility(View.GONE);
        } else {
            holder.binding.dividerView.setVisibility(View.VISIBLE);
        }
        // The lambda captures the bind-time position and looks the currency up again when the
        // button is clicked.
        holder.binding.selectRadio
                .setOnClickListener(v -> {

                    listener.selectCurrency(((CurrencyData) currencies.getCurrencies().get(position)).getIsoCode());
                    this.notifyDataSetChanged();

                });
        holder.binding.selectRadio.setTag(currencies.getCurrencies().get(position));

        if (((CurrencyData) currencies.getCurrencies().get(position)).isSelected()) {
            holder.binding.nameText.setTypeface(null, Typeface.BOLD);
        } else {
            holder.binding.nameText.setTypeface(null, Typeface.NORMAL);

        }

    }

    @NonNull
    @Override
    public CurrencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewCurrencyListItemBinding binding = ViewCurrencyListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CurrencyViewHolder(binding);
    }

    public void setCurrencies(CurrenciesListData currencies) {
        this.currencies = currencies;
        this.notifyDataSetChanged();
    }
}
