/*
 * Binding base for the delivery states progress bar component. It exposes the outer container, the
 * start and end icons, the shipment progress bar, the status container and three labels. It also
 * keeps nullable title, subtitle and date strings for a subclass to bind. inflate passes the
 * default binding component to inflateUsing, which inflates
 * R.layout.component_delivery_states_progress_bar.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatusProgressBar;
import com.teldatec.features.postorder.R;

public abstract class DeliveryStatesProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ShipmentStatusProgressBar progressBar;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final MafTextView firstLabel;
    @NonNull
    public final MafTextView secondLabel;
    @NonNull
    public final MafTextView thirdLabel;
    /**
     * The three status strings are only stored here; nothing in this type writes them to the
     * labels.
     */
    @Nullable
    protected String statusTitle;
    @Nullable
    protected String statusSubtitle;
    @Nullable
    protected String statusDate;

    protected DeliveryStatesProgressBarBinding(Object bindingComponent, View root,
            int localFieldCount, LinearLayout rootContainer, ImageView iconStart, ImageView iconEnd,
            ShipmentStatusProgressBar progressBar, LinearLayout statusContainer,
            MafTextView firstLabel, MafTextView secondLabel, MafTextView thirdLabel) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootContainer;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.progressBar = progressBar;
        this.statusContainer = statusContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @NonNull
    public static DeliveryStatesProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Both entry points share one inflation path; the default component may be null.
        return inflateUsing(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeliveryStatesProgressBarBinding inflateUsing(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters and the caller adds the
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_delivery_states_progress_bar,
                root, attachToRoot, bindingComponent);
    }

    /**
     * These setters are abstract, leaving storage and label updates to a concrete subclass.
     */
    public abstract void setStatusTitle(@Nullable String statusTitle);

    public abstract void setStatusSubtitle(@Nullable String statusSubtitle);

    public abstract void setStatusDate(@Nullable String statusDate);
}
