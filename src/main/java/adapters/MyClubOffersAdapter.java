/*
 * Shows the club offers in the list given at construction, one card per offer, copying its texts
 * and image into the card at bind time. The list and context are never replaced here, so showing
 * other offers takes a new adapter or a change to the same list followed by a notify.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers.MyClubOfferModel;
import com.cysanex.base.utils.ImageLoader;

import app.titanium.databinding.MyClubOffersItemBinding;

import java.util.List;

/**
 * One card per club offer: image, title, caption, discount and the loyalty points it credits.
 */
public class MyClubOffersAdapter extends RecyclerView.Adapter<MyClubOffersAdapter.OfferViewHolder> {

    private final List<MyClubOfferModel> offers;
    private final Context context;

    public MyClubOffersAdapter(List<MyClubOfferModel> offers, Context context) {
        this.offers = offers;
        this.context = context;
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so the card takes that
        // context's theme.
        return new OfferViewHolder(MyClubOffersItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        MyClubOfferModel offer = offers.get(position);
        holder.binding.titleText.setText(offer.title);
        holder.binding.captionText.setText(offer.caption);
        // Discount and points go to setText as the model holds them, with no formatting here.
        holder.binding.discountPercentageText.setText(offer.discountPercentage);
        holder.binding.creditLoyaltyPointsText.setText(offer.creditLoyaltyPoints);
        // The image loads with the adapter's context into the card's image view.
        ImageLoader.loadImg(context, offer.image, holder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are shown instead of a failure.
        return offers == null ? 0 : offers.size();
    }

    static class OfferViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder reaches the card's views without looking them up again.
         */
        final MyClubOffersItemBinding binding;

        OfferViewHolder(MyClubOffersItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
