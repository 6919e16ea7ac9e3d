/*
 * RecyclerView adapter that lists nationalities by country name and narrows them with a
 * case-insensitive substring filter. The full list stays in allNationalities. NationalityFilter
 * collects the matching entries from it into a new Nationalities, and publishResults swaps that
 * into filteredNationalities, which getItemCount and onBindViewHolder read. Row taps go through
 * the adapter itself as click listener: the bound Nationality rides on the cell's tag and is
 * passed to the OnNationalityClickListener.
 */
package app.nationality;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.persistence.data.nationality.Nationalities;
import com.jalladex.persistence.data.nationality.Nationality;

import java.util.ArrayList;

import g70.BaseFilterItemView;
import app.databinding3.CountryCellBinding;
import zo.NationalityViewHolder;

public class NationalityAdapter extends BaseFilterItemView<Nationality> implements View.OnClickListener, Filterable {
    private Nationalities allNationalities;
    /**
     * Starts as the same object as allNationalities. It is only reassigned, in publishResults,
     * never changed in place here.
     */
    private Nationalities filteredNationalities;
    private OnNationalityClickListener listener;
    private NationalityFilter filter = new NationalityFilter();

    public NationalityAdapter(Nationalities nationalities, OnNationalityClickListener listener) {
        super(nationalities.getNationalities());
        this.allNationalities = nationalities;
        this.filteredNationalities = nationalities;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count comes from the filtered list, so positions given to onBindViewHolder index
        // into that list and not into the full one.
        return filteredNationalities.getNationalities().size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever filtering moves it.
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        NationalityViewHolder holder = (NationalityViewHolder) viewHolder;


        Nationality nationality = filteredNationalities.getNationalities().get(i);
        holder.binding.textCountryName.setText(nationality.getCountry_name());
        // The tag carries the item itself, so onClick needs no position lookup, which could go
        // stale after the list is filtered again.
        holder.binding.layoutCountryCell.setTag(nationality);
        holder.binding.layoutCountryCell.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps on any other view are ignored, so the listener fires only for country cells.
        if (id == R.id.layout_country_cell) {
            Nationality nationality = (Nationality) view.getTag();
            listener.onNationalityClicked(nationality);
        }
    }

    @NonNull
    @Override
    public NationalityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NationalityViewHolder(CountryCellBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class NationalityFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Both the query and each name are lowercased, which makes the match case-insensitive:
            // "ind" matches "India" and "Indonesia". An empty query matches every name, because
            // contains("") is true, so clearing the text restores the full list.
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always filters the full list, not the previous result, so deleting characters widens
            // the matches again.
            final Nationalities baseNationalities = NationalityAdapter.this.allNationalities;
            final int count = baseNationalities.getNationalities().size();

            // The capacity is sized for the case where every entry matches, so the list never has
            // to grow.
            final ArrayList<Nationality> filteredList = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                Nationality model = baseNationalities.getNationalities().get(i);
                if (model.getCountry_name().toLowerCase().contains(filterString)) {
                    filteredList.add(model);
                }
            }

            results.values = new Nationalities(filteredList);
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter calls this on the UI thread after performFiltering has run on a worker
            // thread. Swapping the list and notifying here keeps the adapter's data changes on the
            // UI thread.
            filteredNationalities = (Nationalities) filterResults.values;
            notifyDataSetChanged();
        }
    }

    public interface OnNationalityClickListener {
        void onNationalityClicked(Nationality nationality);
    }


}
