/*
 * RecyclerView adapter over a fixed leaflet list plus a filtered view of it. Rows bind from the
 * shown list, and the Filter rebuilds that list on a background thread and swaps it in on the UI
 * thread in publishResults. Binding formats the start and expiry dates, loads the thumbnail and
 * sets a click that launches the viewer with the leaflet as an extra.
 */
package pdfadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanex.base.utils.ImageLoader;
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerActivity;
import com.jalladex.persistence.data.pdf.model.PromotionPdfModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.titanium.databinding.PdfListItemBinding;

/**
 * The leaflet list sheet's rows: each leaflet's thumbnail, name and dates; a tapped row opens the
 * leaflet in PdfViewerActivity. The filter keeps the leaflets of one type ("ALL" or none keeps
 * all of them) and tells the listener when none is left.
 */
public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> implements Filterable {

    public interface Listener {
        void showEmptyState();
    }

    /**
     * The full list is never replaced, so every filter works from all leaflets rather than from
     * the previous result.
     */
    private final List<PromotionPdfModel> promotions;
    /**
     * Starts as the same list object as promotions and is replaced by each filter result.
     */
    private List<PromotionPdfModel> shown;
    private final Context context;
    private final Listener listener;

    public PromotionAdapter(List<PromotionPdfModel> promotions, Context context, Listener listener) {
        this.promotions = promotions;
        this.shown = promotions;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PdfListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PromotionPdfModel promotion = shown.get(position);
        // A new formatter is made on each bind. The English locale keeps month abbreviations the
        // same whatever the device language, giving a two-digit day, a short month name and a
        // four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        holder.binding.titleText.setText(promotion.name);
        holder.binding.datesText.setText(format.format(new Date(promotion.startDate)) + " - " + format.format(new Date(promotion.expiryDate)));
        ImageLoader.loadImg(context, promotion.thumbnailImage, holder.binding.promoImage);
        // The click captures this row's leaflet, so a recycled holder gets a new listener on each
        // bind.
        holder.binding.getRoot().setOnClickListener(view -> {
            Intent intent = PdfViewerActivity.newIntent(context);
            intent.putExtra("BUNDLE_PDF_LIST_MODULE", promotion);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence type) {
                List<PromotionPdfModel> kept = new ArrayList<>();
                for (PromotionPdfModel promotion : promotions) {
                    // A null or empty type, or exactly ALL, keeps every leaflet. Otherwise a
                    // leaflet stays only if its type equals the text exactly, case included, so
                    // filtering by a type no leaflet has yields an empty list.
                    if (type == null || type.length() == 0 || "ALL".contentEquals(type) || type.toString().equals(promotion.type)) {
                        kept.add(promotion);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence type, FilterResults results) {
                shown = (List<PromotionPdfModel>) results.values;
                notifyDataSetChanged();
                // The empty-state callback fires only when nothing is left, and a later non-empty
                // result does not undo it from here.
                if (shown.isEmpty()) {
                    listener.showEmptyState();
                }
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PdfListItemBinding binding;

        ViewHolder(PdfListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
