/*
 * Declares a payment-summary layout's view references (a title, icon, subtitle, amount and detail
 * text) plus a nullable selected flag. The views are final and set once by the constructor. The
 * Boolean selected starts null and no code here writes it, so any reader must allow for null as
 * well as true and false.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentSummaryBinding extends ViewDataBinding {
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImageView;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView subtitleText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView amountText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView detailText;
    /**
     * A boxed Boolean: unboxing it directly while it is null throws NullPointerException.
     */
    @Nullable
    protected Boolean selected;

    /**
     * Constructor to use by the DataBinding system.
     */
    protected PaymentSummaryBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText,
            @NonNull androidx.appcompat.widget.AppCompatImageView iconImageView,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView subtitleText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView amountText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView detailText) {
        // localFieldCount is forwarded unchanged to size the base class's observers.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImageView = iconImageView;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.detailText = detailText;
    }
}
