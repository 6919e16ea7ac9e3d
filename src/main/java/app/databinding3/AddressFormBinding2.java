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

public abstract class AddressFormBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final MafEditText nameEdit;
    @NonNull
    public final MafTextView nameTitle;
    @NonNull
    public final MafTextView mobileTitle;
    /**
     * An autocomplete input rather than a MafEditText like the other text fields. areaEdit is the
     * same kind.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView cityEdit;
    @NonNull
    public final MafTextView cityTitle;
    @NonNull
    public final LinearLayout areaContainer;
    @NonNull
    public final LinearLayout streetContainer;
    @NonNull
    public final LinearLayout buildingContainer;
    @NonNull
    public final LinearLayout floorContainer;
    @NonNull
    public final LinearLayout apartmentContainer;
    @NonNull
    public final LinearLayout landmarkContainer;
    @NonNull
    public final LinearLayout emirateContainer;
    @NonNull
    public final LinearLayout locationContainer;
    @NonNull
    public final LinearLayout saveContainer;
    @NonNull
    public final MafEditText mobileEdit;
    @NonNull
    public final MafTextView mobileHint;
    @NonNull
    public final AppCompatAutoCompleteTextView areaEdit;
    @NonNull
    public final MafTextView areaTitle;
    @NonNull
    public final ImageView mapIcon;
    @NonNull
    public final SwitchCompat defaultSwitch;
    @NonNull
    public final RelativeLayout switchContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ErrorLayout errorLayout;
    @NonNull
    public final MafEditText streetEdit;
    @NonNull
    public final MafEditText buildingEdit;
    @NonNull
    public final MafTextView buildingTitle;
    @NonNull
    public final MafEditText floorEdit;
    @NonNull
    public final MafTextView floorTitle;
    @NonNull
    public final LinearLayout typeContainer;
    /**
     * The binding of an included layout, not a View. Its views are reached through its own fields
     * or getRoot().
     */
    @NonNull
    public final SearchBarBinding addressTypeSelector;
    @NonNull
    public final LinearLayout landmarkRow;
    @NonNull
    public final MafEditText landmarkEdit;
    @NonNull
    public final MafTextView landmarkTitle;
    @NonNull
    public final MafTextView saveTitle;
    @NonNull
    public final LoadingContentContainer loadingContainer;
    @NonNull
    public final MafEditText apartmentEdit;
    @NonNull
    public final RelativeLayout homeLabelLayout;
    @NonNull
    public final RelativeLayout workLabelLayout;
    /**
     * homeLabel and workLabel share a type, as do homeLabelLayout and workLabelLayout. Keep each
     * pair in step when editing.
     */
    @NonNull
    public final SelectableAddressLabel homeLabel;
    @NonNull
    public final SelectableAddressLabel workLabel;
    @NonNull
    public final MafTextView addressTypeTitle;
    @NonNull
    public final MafEditText notesEdit;
    @NonNull
    public final MafTextView notesTitle;
    @NonNull
    public final MafTextView saveHint;
    @NonNull
    public final MafTextView cancelText;
    @NonNull
    public final MafButton saveButton;
    @NonNull
    public final View divider;
    @NonNull
    public final MafTextView footerText;

    /**
     * Forty-nine views are passed by position. Runs of one type let a swapped argument compile and
     * bind the wrong view, so the order must match the field list exactly. Examples are the nine
     * LinearLayout containers from areaContainer to saveContainer, and the many MafEditText and
     * MafTextView arguments.
     */
    protected AddressFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout formContainer, MafEditText nameEdit, MafTextView nameTitle,
        MafTextView mobileTitle, AppCompatAutoCompleteTextView cityEdit, MafTextView cityTitle,
        LinearLayout areaContainer, LinearLayout streetContainer, LinearLayout buildingContainer,
        LinearLayout floorContainer, LinearLayout apartmentContainer, LinearLayout landmarkContainer,
        LinearLayout emirateContainer, LinearLayout locationContainer, LinearLayout saveContainer,
        MafEditText mobileEdit, MafTextView mobileHint, AppCompatAutoCompleteTextView areaEdit,
        MafTextView areaTitle, ImageView mapIcon, SwitchCompat defaultSwitch,
        RelativeLayout switchContainer, NestedScrollView scrollView, ErrorLayout errorLayout,
        MafEditText streetEdit, MafEditText buildingEdit, MafTextView buildingTitle,
        MafEditText floorEdit, MafTextView floorTitle, LinearLayout typeContainer,
        SearchBarBinding addressTypeSelector, LinearLayout landmarkRow, MafEditText landmarkEdit,
        MafTextView landmarkTitle, MafTextView saveTitle, LoadingContentContainer loadingContainer,
        MafEditText apartmentEdit, RelativeLayout homeLabelLayout, RelativeLayout workLabelLayout,
        SelectableAddressLabel homeLabel, SelectableAddressLabel workLabel,
        MafTextView addressTypeTitle, MafEditText notesEdit, MafTextView notesTitle,
        MafTextView saveHint, MafTextView cancelText, MafButton saveButton, View divider,
        MafTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formContainer = formContainer;
        this.nameEdit = nameEdit;
        this.nameTitle = nameTitle;
        this.mobileTitle = mobileTitle;
        this.cityEdit = cityEdit;
        this.cityTitle = cityTitle;
        this.areaContainer = areaContainer;
        this.streetContainer = streetContainer;
        this.buildingContainer = buildingContainer;
        this.floorContainer = floorContainer;
        this.apartmentContainer = apartmentContainer;
        this.landmarkContainer = landmarkContainer;
        this.emirateContainer = emirateContainer;
        this.locationContainer = locationContainer;
        this.saveContainer = saveContainer;
        this.mobileEdit = mobileEdit;
        this.mobileHint = mobileHint;
        this.areaEdit = areaEdit;
        this.areaTitle = areaTitle;
        this.mapIcon = mapIcon;
        this.defaultSwitch = defaultSwitch;
        this.switchContainer = switchContainer;
        this.scrollView = scrollView;
        this.errorLayout = errorLayout;
        this.streetEdit = streetEdit;
        this.buildingEdit = buildingEdit;
        this.buildingTitle = buildingTitle;
        this.floorEdit = floorEdit;
        this.floorTitle = floorTitle;
        this.typeContainer = typeContainer;
        this.addressTypeSelector = addressTypeSelector;
        this.landmarkRow = landmarkRow;
        this.landmarkEdit = landmarkEdit;
        this.landmarkTitle = landmarkTitle;
        this.saveTitle = saveTitle;
        this.loadingContainer = loadingContainer;
        this.apartmentEdit = apartmentEdit;
        this.homeLabelLayout = homeLabelLayout;
        this.workLabelLayout = workLabelLayout;
        this.homeLabel = homeLabel;
        this.workLabel = workLabel;
        this.addressTypeTitle = addressTypeTitle;
        this.notesEdit = notesEdit;
        this.notesTitle = notesTitle;
        this.saveHint = saveHint;
        this.cancelText = cancelText;
        this.saveButton = saveButton;
        this.divider = divider;
        this.footerText = footerText;
    }
}
