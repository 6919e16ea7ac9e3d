package app.pdp.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.presentation.customview.AccidentalDamageAdapterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base for the accidental damage section. It exposes delivery texts, containers and the adapter
 * view as public final fields.
 */
public abstract class AbstractAccidentalDamageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout expressDeliveryContainer;
    @NonNull
    public final LinearLayout standardContainer;
    @NonNull
    public final MafTextView deliveryDateText;
    @NonNull
    public final AccidentalDamageAdapterView accidentalDamageView;
    @NonNull
    public final MafTextView deliveryChargesText;
    @NonNull
    public final MafTextView deliveryTypeText;
    @NonNull
    public final MafTextView deliveryTimeText;

    /**
     * Several parameters share a type, so a swapped argument still compiles. Subclasses must pass
     * views in exactly this order.
     */
    protected AbstractAccidentalDamageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout rootLayout, LinearLayout expressDeliveryContainer, LinearLayout standardContainer, MafTextView deliveryDateText, AccidentalDamageAdapterView accidentalDamageView, MafTextView deliveryChargesText, MafTextView deliveryTypeText, MafTextView deliveryTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.expressDeliveryContainer = expressDeliveryContainer;
        this.standardContainer = standardContainer;
        this.deliveryDateText = deliveryDateText;
        this.accidentalDamageView = accidentalDamageView;
        this.deliveryChargesText = deliveryChargesText;
        this.deliveryTypeText = deliveryTypeText;
        this.deliveryTimeText = deliveryTimeText;
    }
}
