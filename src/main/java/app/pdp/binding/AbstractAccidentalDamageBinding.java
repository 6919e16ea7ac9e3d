/*
 * Holds the view references of the accidental damage section: a ConstraintLayout root, two
 * LinearLayout containers, four MafTextView warranty texts and an AccidentalDamageAdapterView. The
 * protected constructor receives each view already located in the inflated layout and stores it
 * once, so the references cannot be swapped later. The class declares no variables, dirty flags or
 * binding logic, so all updates belong to subclasses.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.presentation.customview.AccidentalDamageAdapterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base for the accidental damage section. It exposes warranty texts, containers and the adapter
 * view as public final fields.
 */
public abstract class AbstractAccidentalDamageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout expressDeliveryContainer;
    @NonNull
    public final LinearLayout llWarrantyMessage;
    @NonNull
    public final MafTextView pdpExtendedWarrantyTermCondition;
    @NonNull
    public final AccidentalDamageAdapterView accidentalDamageView;
    @NonNull
    public final MafTextView tvFreeWarranty;
    @NonNull
    public final MafTextView tvPdpTermsCondition;
    @NonNull
    public final MafTextView tvPdpWarranty;

    protected AbstractAccidentalDamageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout rootLayout, LinearLayout expressDeliveryContainer, LinearLayout llWarrantyMessage, MafTextView pdpExtendedWarrantyTermCondition, AccidentalDamageAdapterView accidentalDamageView, MafTextView tvFreeWarranty, MafTextView tvPdpTermsCondition, MafTextView tvPdpWarranty) {
        // ViewDataBinding uses _localFieldCount to size its table of observed fields, so a
        // subclass must pass at least as many slots as the local ids it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.expressDeliveryContainer = expressDeliveryContainer;
        this.llWarrantyMessage = llWarrantyMessage;
        this.pdpExtendedWarrantyTermCondition = pdpExtendedWarrantyTermCondition;
        this.accidentalDamageView = accidentalDamageView;
        this.tvFreeWarranty = tvFreeWarranty;
        this.tvPdpTermsCondition = tvPdpTermsCondition;
        this.tvPdpWarranty = tvPdpWarranty;
    }
}
