/*
 * Holds the views of a delivery slot header: two root layouts, an icon, a slots container, a
 * chevron and four text views for date, day, time and slot price. The inflate pair builds the
 * concrete binding through the data binding library. No variables are declared, so text is set on
 * the views directly.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class DeliverySlotHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerRoot;

    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final AppCompatImageView headerIcon;

    @NonNull
    public final LinearLayout slotsContainer;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final MafTextView dateText;

    @NonNull
    public final MafTextView dayText;

    @NonNull
    public final MafTextView timeText;

    @NonNull
    public final MafTextView slotPriceText;

    /**
     * Four MafTextViews and two RelativeLayouts share a type, so arguments must follow the
     * declared order exactly: dateText, dayText, timeText, then slotPriceText, with headerRoot
     * before contentRoot.
     */
    protected DeliverySlotHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerRoot,
                                        RelativeLayout contentRoot, AppCompatImageView headerIcon, LinearLayout slotsContainer,
                                        ImageView chevronIcon, MafTextView dateText, MafTextView dayText, MafTextView timeText,
                                        MafTextView slotPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerRoot = headerRoot;
        this.contentRoot = contentRoot;
        this.headerIcon = headerIcon;
        this.slotsContainer = slotsContainer;
        this.chevronIcon = chevronIcon;
        this.dateText = dateText;
        this.dayText = dayText;
        this.timeText = timeText;
        this.slotPriceText = slotPriceText;
    }

    @NonNull
    public static DeliverySlotHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeliverySlotHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_delivery_slot_header. The view is added to root only when root is
        // non-null and attachToRoot is true; otherwise the returned binding's root stands alone.
        return ViewDataBinding.<DeliverySlotHeaderBinding>inflateInternal(inflater, R.layout.layout_delivery_slot_header, root,
                attachToRoot, component);
    }
}
