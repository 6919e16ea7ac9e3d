/*
 * Abstract data-binding holder for a form layout made of text inputs, validation labels,
 * containers, a switch and one button. Its one constructor takes the binding component, the root
 * view, a local field count and forty-nine child references. It hands the first three to
 * ViewDataBinding and stores the rest in public final fields. The class declares no @Bindable
 * variables and no setters, so every input value lives only in its widget, and callers read and
 * write the form through these references directly. The fields never change after construction, so
 * a reference read once stays valid for the life of the binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel;
import com.jalladex.carrefouruae.landeria.ErrorLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.LoadingContentContainer;

/**
 * Abstract, with no inflate factory of its own, so an instance comes only from a subclass calling
 * the protected constructor.
 */
public abstract class AddressFormBinding2 extends ViewDataBinding {
    /**
     * One of twelve LinearLayout fields. The compiler accepts any of them in this argument slot,
     * so a misplaced argument shows up only as the wrong container at runtime.
     */
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final MafEditText addressEditText;
    @NonNull
    public final MafTextView addressValidationTextView;
    @NonNull
    public final MafTextView apartmentValidationTextView;
    /**
     * An autocomplete input rather than a MafEditText like the other text fields. cityAutoCompleteView is the
     * same kind.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView areaAutoCompleteView;
    @NonNull
    public final MafTextView areaValidationTextView;
    @NonNull
    public final LinearLayout blueLine;
    @NonNull
    public final LinearLayout blueLineAddressLine;
    @NonNull
    public final LinearLayout blueLineArea;
    @NonNull
    public final LinearLayout blueLineBuildingLandmark;
    @NonNull
    public final LinearLayout blueLineDelivery;
    @NonNull
    public final LinearLayout blueLineLandmark;
    @NonNull
    public final LinearLayout blueLinePhone;
    @NonNull
    public final LinearLayout blueLineReceiverName;
    @NonNull
    public final LinearLayout blueLineStreet;
    @NonNull
    public final MafEditText buildingLandmarkEditText;
    @NonNull
    public final MafTextView buildingLandmarkValidationTextView;
    @NonNull
    public final AppCompatAutoCompleteTextView cityAutoCompleteView;
    @NonNull
    public final MafTextView cityValidationTextView;
    @NonNull
    public final ImageView countyFlag;
    /**
     * SwitchCompat is a compound button, so its state is read with isChecked() and watched through
     * setOnCheckedChangeListener. Nothing in this class tracks that state.
     */
    @NonNull
    public final SwitchCompat defaultAddressSwitch;
    @NonNull
    public final RelativeLayout defaultAddressView;
    /**
     * NestedScrollView accepts one direct child, so whatever the layout scrolls sits under a
     * single container inside it.
     */
    @NonNull
    public final NestedScrollView editAddressView;
    @NonNull
    public final ErrorLayout errorLayout;
    @NonNull
    public final MafEditText etDeliveryInstructions;
    @NonNull
    public final MafEditText firstNameEditText;
    @NonNull
    public final MafTextView firstNameValidationTextView;
    @NonNull
    public final MafEditText landmarkEditText;
    @NonNull
    public final MafTextView landmarkValidationTextView;
    @NonNull
    public final LinearLayout layoutAddressLabel;
    /**
     * A nested binding rather than a View: its views are reached through its own fields and its
     * root through getRoot(). It is the only SearchBarBinding argument, so swapping it with
     * another parameter fails to compile.
     */
    @NonNull
    public final SearchBarBinding addressTypeSelector;
    @NonNull
    public final LinearLayout llStreet;
    @NonNull
    public final MafEditText phoneNumberEditText;
    @NonNull
    public final MafTextView phoneNumberValidationTextView;
    @NonNull
    public final MafTextView poBoxValidationTextView;
    @NonNull
    public final LoadingContentContainer loadingContainer;
    @NonNull
    public final MafEditText registerCodePhoneNumberEditText;
    @NonNull
    public final RelativeLayout rlArea;
    @NonNull
    public final RelativeLayout rlLandmark;
    /**
     * selectableItemHome and selectableItemOffice share a type, as do rlArea and rlLandmark. Keep each
     * pair in step when editing.
     */
    @NonNull
    public final SelectableAddressLabel selectableItemHome;
    @NonNull
    public final SelectableAddressLabel selectableItemOffice;
    @NonNull
    public final MafTextView setDeliveryNoteLabelTxt;
    @NonNull
    public final MafEditText streetNumberEditText;
    @NonNull
    public final MafTextView streetValidationTextView;
    @NonNull
    public final MafTextView textLandmarkEg;
    @NonNull
    public final MafTextView tvVerifyPhoneNumber;
    @NonNull
    public final MafButton updateAddressButton;
    /**
     * Typed as plain View, the widest type among the fields. The compiler therefore accepts any
     * view in this argument slot and cannot flag a misplaced one.
     */
    @NonNull
    public final View viewDisable;
    @NonNull
    public final MafTextView villaValidationTextView;

    /**
     * Forty-nine views are passed by position. Runs of one type let a swapped argument compile and
     * bind the wrong view, so the order must match the field list exactly. Examples are the nine
     * LinearLayout containers from blueLine to blueLineStreet, and the many MafEditText and
     * MafTextView arguments.
     */
    protected AddressFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout formContainer, MafEditText addressEditText, MafTextView addressValidationTextView,
        MafTextView apartmentValidationTextView, AppCompatAutoCompleteTextView areaAutoCompleteView, MafTextView areaValidationTextView,
        LinearLayout blueLine, LinearLayout blueLineAddressLine, LinearLayout blueLineArea,
        LinearLayout blueLineBuildingLandmark, LinearLayout blueLineDelivery, LinearLayout blueLineLandmark,
        LinearLayout blueLinePhone, LinearLayout blueLineReceiverName, LinearLayout blueLineStreet,
        MafEditText buildingLandmarkEditText, MafTextView buildingLandmarkValidationTextView, AppCompatAutoCompleteTextView cityAutoCompleteView,
        MafTextView cityValidationTextView, ImageView countyFlag, SwitchCompat defaultAddressSwitch,
        RelativeLayout defaultAddressView, NestedScrollView editAddressView, ErrorLayout errorLayout,
        MafEditText etDeliveryInstructions, MafEditText firstNameEditText, MafTextView firstNameValidationTextView,
        MafEditText landmarkEditText, MafTextView landmarkValidationTextView, LinearLayout layoutAddressLabel,
        SearchBarBinding addressTypeSelector, LinearLayout llStreet, MafEditText phoneNumberEditText,
        MafTextView phoneNumberValidationTextView, MafTextView poBoxValidationTextView, LoadingContentContainer loadingContainer,
        MafEditText registerCodePhoneNumberEditText, RelativeLayout rlArea, RelativeLayout rlLandmark,
        SelectableAddressLabel selectableItemHome, SelectableAddressLabel selectableItemOffice,
        MafTextView setDeliveryNoteLabelTxt, MafEditText streetNumberEditText, MafTextView streetValidationTextView,
        MafTextView textLandmarkEg, MafTextView tvVerifyPhoneNumber, MafButton updateAddressButton, View viewDisable,
        MafTextView villaValidationTextView) {
        // Java requires this call before any field assignment. The three base arguments go to
        // ViewDataBinding unchanged, and the root passed here is what getRoot() returns.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once in the constructor, so dropping or
        // duplicating an assignment fails to compile. Pairing a field with a same-typed parameter
        // of another name still compiles.
        this.formContainer = formContainer;
        this.addressEditText = addressEditText;
        this.addressValidationTextView = addressValidationTextView;
        this.apartmentValidationTextView = apartmentValidationTextView;
        this.areaAutoCompleteView = areaAutoCompleteView;
        this.areaValidationTextView = areaValidationTextView;
        this.blueLine = blueLine;
        this.blueLineAddressLine = blueLineAddressLine;
        this.blueLineArea = blueLineArea;
        this.blueLineBuildingLandmark = blueLineBuildingLandmark;
        this.blueLineDelivery = blueLineDelivery;
        this.blueLineLandmark = blueLineLandmark;
        this.blueLinePhone = blueLinePhone;
        this.blueLineReceiverName = blueLineReceiverName;
        this.blueLineStreet = blueLineStreet;
        this.buildingLandmarkEditText = buildingLandmarkEditText;
        this.buildingLandmarkValidationTextView = buildingLandmarkValidationTextView;
        this.cityAutoCompleteView = cityAutoCompleteView;
        this.cityValidationTextView = cityValidationTextView;
        this.countyFlag = countyFlag;
        this.defaultAddressSwitch = defaultAddressSwitch;
        this.defaultAddressView = defaultAddressView;
        this.editAddressView = editAddressView;
        this.errorLayout = errorLayout;
        this.etDeliveryInstructions = etDeliveryInstructions;
        this.firstNameEditText = firstNameEditText;
        this.firstNameValidationTextView = firstNameValidationTextView;
        this.landmarkEditText = landmarkEditText;
        this.landmarkValidationTextView = landmarkValidationTextView;
        this.layoutAddressLabel = layoutAddressLabel;
        this.addressTypeSelector = addressTypeSelector;
        this.llStreet = llStreet;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phoneNumberValidationTextView = phoneNumberValidationTextView;
        this.poBoxValidationTextView = poBoxValidationTextView;
        this.loadingContainer = loadingContainer;
        this.registerCodePhoneNumberEditText = registerCodePhoneNumberEditText;
        this.rlArea = rlArea;
        this.rlLandmark = rlLandmark;
        this.selectableItemHome = selectableItemHome;
        this.selectableItemOffice = selectableItemOffice;
        this.setDeliveryNoteLabelTxt = setDeliveryNoteLabelTxt;
        this.streetNumberEditText = streetNumberEditText;
        this.streetValidationTextView = streetValidationTextView;
        this.textLandmarkEg = textLandmarkEg;
        this.tvVerifyPhoneNumber = tvVerifyPhoneNumber;
        this.updateAddressButton = updateAddressButton;
        this.viewDisable = viewDisable;
        // Last assignment. @NonNull is only an annotation, so a null argument is stored here
        // without any check.
        this.villaValidationTextView = villaValidationTextView;
    }
}
