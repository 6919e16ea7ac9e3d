/*
 * Holds typed handles to every view and nested binding of an address form layout, so screen code
 * can reach the inputs, labels, map snapshot and save button without looking views up. A subclass
 * finds the views and hands them to the protected constructor, which stores each one once in a
 * final field. Three handles are bindings of included layouts (toolbar, zone number and progress
 * bar), not plain views. The constructor's parameters follow a different order from the field
 * declarations, so arguments must be matched to the parameter list, not to the field list.
 */
package address.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.sharedui.LoaderViewBinding;
import com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.edittext.email_mobile_edittext.PhoneNumberInputView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.gms.maps.MapView;

/**
 * Abstract because instances come from a subclass that resolves the views and supplies the
 * rebinding logic; this type only keeps the references and adds no behaviour of its own.
 */
public abstract class AddressComponentBinding extends ViewDataBinding {

    @NonNull
    public final MafButton btnAddEditAddress;
    @NonNull
    public final MafTextView btnChange;
    @NonNull
    public final AppCompatAutoCompleteTextView cityAutoCompleteView;
    @NonNull
    public final MafTextView cityValidationErrorMessage;
    @NonNull
    public final CoordinatorLayout coordinatelayoutSnackbar;
    /**
     * Typed as a plain View, so callers get only View methods, such as visibility, unless they
     * cast.
     */
    @NonNull
    public final View errorLayout;
    @NonNull
    public final EdittextValidation etBlock;
    @NonNull
    public final EdittextValidation etStreetName;
    @NonNull
    public final EdittextValidation etStreetNo;
    @NonNull
    public final SelectableAddressLabel selectableItemCustom;
    @NonNull
    public final SelectableAddressLabel selectableItemHome;
    @NonNull
    public final SelectableAddressLabel selectableItemOffice;
    @NonNull
    public final Switch switchDefaultAddress;
    /**
     * A nested binding, not a view; its views are reached through it, and the subclass rebinds it
     * together with this binding.
     */
    @NonNull
    public final LoaderViewBinding progressBarBinding;
    /**
     * The numbered fields are the ones the subclass gives a character rule on every full rebind;
     * etBlock, etStreetName and etStreetNo get no such rule there.
     */
    @NonNull
    public final EdittextValidation etFieldOne;
    @NonNull
    public final EdittextValidation etFieldThree;
    @NonNull
    public final EdittextValidation etFieldFour;
    @NonNull
    public final EdittextValidation etFieldFive;
    @NonNull
    public final EdittextValidation etFieldSix;
    @NonNull
    public final EdittextValidation etFieldSeven;
    @NonNull
    public final EdittextValidation etFieldEight;
    @NonNull
    public final EdittextValidation etFieldNine;
    /**
     * A nested binding for the zone number layout; like the toolbar and progress bar bindings, the
     * subclass watches it for whole-object changes.
     */
    @NonNull
    public final AddressZoneAreaBinding zoneNumberBinding;
    @NonNull
    public final RelativeLayout rlContentContainer;
    @NonNull
    public final MafTextView tvAddressLine;
    @NonNull
    public final PhoneNumberInputView viewMobileInput;
    @NonNull
    public final AddressComponentBottomSheetToolbarBinding toolbarBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout blueLine;
    @NonNull
    public final LinearLayout layoutAddressLabel;
    /**
     * A MapView draws nothing until its host forwards lifecycle calls such as onCreate and
     * onResume to it, and nothing in this class does that.
     */
    @NonNull
    public final MapView mapViewSnapshot;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RelativeLayout defaultAddressSwitchLayout;
    @NonNull
    public final RelativeLayout rlCityAutoText;

    /**
     * _localFieldCount sizes the base class's table of observed objects; the subclass passes 3,
     * one per nested binding. The order differs from the fields: for example, etFieldOne comes
     * right after errorLayout and before etBlock, so a swapped argument of the same type would
     * compile and bind the wrong view.
     */
    protected AddressComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout contentLayout, LoaderViewBinding progressBarBinding, LinearLayout blueLine, MafButton btnAddEditAddress, MafTextView btnChange, AppCompatAutoCompleteTextView cityAutoCompleteView, MafTextView cityValidationErrorMessage, CoordinatorLayout coordinatelayoutSnackbar, View errorLayout, EdittextValidation etFieldOne, EdittextValidation etBlock, EdittextValidation etFieldThree, EdittextValidation etFieldFour, EdittextValidation etFieldFive, EdittextValidation etFieldSix, EdittextValidation etFieldSeven, EdittextValidation etFieldEight, EdittextValidation etFieldNine, EdittextValidation etStreetName, EdittextValidation etStreetNo, LinearLayout layoutAddressLabel, AddressZoneAreaBinding zoneNumberBinding, RelativeLayout rlContentContainer, MapView mapViewSnapshot, NestedScrollView nestedScrollView, RelativeLayout defaultAddressSwitchLayout, RelativeLayout rlCityAutoText, SelectableAddressLabel selectableItemCustom, SelectableAddressLabel selectableItemHome, SelectableAddressLabel selectableItemOffice, Switch switchDefaultAddress, AddressComponentBottomSheetToolbarBinding toolbarBinding, MafTextView tvAddressLine, PhoneNumberInputView viewMobileInput) {
        // Java requires the super call first, so no field below can be touched before the base
        // class is set up.
        super(_bindingComponent, _root, _localFieldCount);

        // Each argument is stored as given, with no null check, so callers must supply every view
        // the @NonNull fields promise.
        this.contentLayout = contentLayout;
        this.progressBarBinding = progressBarBinding;
        this.blueLine = blueLine;
        this.btnAddEditAddress = btnAddEditAddress;
        this.btnChange = btnChange;
        this.cityAutoCompleteView = cityAutoCompleteView;
        this.cityValidationErrorMessage = cityValidationErrorMessage;
        this.coordinatelayoutSnackbar = coordinatelayoutSnackbar;
        this.errorLayout = errorLayout;
        this.etFieldOne = etFieldOne;
        this.etBlock = etBlock;
        this.etFieldThree = etFieldThree;
        this.etFieldFour = etFieldFour;
        this.etFieldFive = etFieldFive;
        this.etFieldSix = etFieldSix;
        this.etFieldSeven = etFieldSeven;
        this.etFieldEight = etFieldEight;
        this.etFieldNine = etFieldNine;
        this.etStreetName = etStreetName;
        this.etStreetNo = etStreetNo;
        this.layoutAddressLabel = layoutAddressLabel;
        this.zoneNumberBinding = zoneNumberBinding;
        this.rlContentContainer = rlContentContainer;
        this.mapViewSnapshot = mapViewSnapshot;
        this.nestedScrollView = nestedScrollView;
        this.defaultAddressSwitchLayout = defaultAddressSwitchLayout;
        this.rlCityAutoText = rlCityAutoText;
        this.selectableItemCustom = selectableItemCustom;
        this.selectableItemHome = selectableItemHome;
        this.selectableItemOffice = selectableItemOffice;
        this.switchDefaultAddress = switchDefaultAddress;
        this.toolbarBinding = toolbarBinding;
        this.tvAddressLine = tvAddressLine;
        this.viewMobileInput = viewMobileInput;
    }

}
