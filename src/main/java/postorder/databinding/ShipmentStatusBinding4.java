/*
 * Holds final references to the views of a shipment status card. These are the card and its frame
 * container, a ComposeView, a details row, a shipment progress bar, an action button, and six text
 * views for address, subtitle, ETA, order number, status and footer. The class declares no
 * bindable variables or setters, and the protected constructor is the only place the references
 * are set, so a subclass must pass every view in parameter order.
 */
package postorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatusProgressBar;

public abstract class ShipmentStatusBinding4 extends ViewDataBinding {

    @NonNull
    public final MafButton actionButton;

    @NonNull
    public final CardView statusCard;

    /**
     * A ComposeView hosts Jetpack Compose content inside this view-based layout; this class only
     * exposes it.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FrameLayout statusContainer;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * A ShipmentStatusProgressBar rather than the platform ProgressBar, so its API is that class's
     * own.
     */
    @NonNull
    public final ShipmentStatusProgressBar statusProgressBar;

    @NonNull
    public final MafTextView deliveryAddressText;

    @NonNull
    public final MafTextView subtitleText;

    @NonNull
    public final MafTextView etaText;

    @NonNull
    public final MafTextView orderNumberText;

    @NonNull
    public final MafTextView statusText;

    @NonNull
    public final MafTextView footerText;

    /**
     * statusContainer precedes composeView among the parameters though the fields are declared the
     * other way round, so positional callers must follow this order.
     */
    protected ShipmentStatusBinding4(Object object, View view, int numberOfBindings,
            @NonNull MafButton actionButton,
            @NonNull CardView statusCard,
            @NonNull FrameLayout statusContainer,
            @NonNull ComposeView composeView,
            @NonNull LinearLayout detailsLayout,
            @NonNull ShipmentStatusProgressBar statusProgressBar,
            @NonNull MafTextView deliveryAddressText,
            @NonNull MafTextView subtitleText,
            @NonNull MafTextView etaText,
            @NonNull MafTextView orderNumberText,
            @NonNull MafTextView statusText,
            @NonNull MafTextView footerText) {
        // numberOfBindings goes to the base as the count of observed fields; each view is then
        // stored once.
        super(object, view, numberOfBindings);
        this.actionButton = actionButton;
        this.statusCard = statusCard;
        this.statusContainer = statusContainer;
        this.composeView = composeView;
        this.detailsLayout = detailsLayout;
        this.statusProgressBar = statusProgressBar;
        this.deliveryAddressText = deliveryAddressText;
        this.subtitleText = subtitleText;
        this.etaText = etaText;
        this.orderNumberText = orderNumberText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
