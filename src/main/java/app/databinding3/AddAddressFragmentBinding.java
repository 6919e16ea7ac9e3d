package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel;
import com.jalladex.carrefouruae.landeria.ErrorLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.LoadingContentContainer;

/**
 * Holds the views of R.layout.fragment_add_address. Every field is final and assigned only by the
 * constructor.
 */
public abstract class AddAddressFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MafButton saveButton;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final MafEditText firstNameInput;
  @NonNull
  public final MafTextView firstNameLabel;
  @NonNull
  public final MafTextView lastNameLabel;
  /**
   * cityInput and areaInput are AppCompatAutoCompleteTextView, unlike the MafEditText used by the
   * other inputs.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView cityInput;
  @NonNull
  public final MafTextView cityLabel;
  @NonNull
  public final LinearLayout areaLayout;
  @NonNull
  public final LinearLayout streetLayout;
  @NonNull
  public final LinearLayout buildingLayout;
  @NonNull
  public final LinearLayout floorLayout;
  @NonNull
  public final LinearLayout apartmentLayout;
  @NonNull
  public final LinearLayout landmarkLayout;
  @NonNull
  public final LinearLayout phoneLayout;
  @NonNull
  public final LinearLayout mobileLayout;
  @NonNull
  public final LinearLayout emailLayout;
  @NonNull
  public final MafEditText lastNameInput;
  @NonNull
  public final MafTextView countryLabel;
  @NonNull
  public final AppCompatAutoCompleteTextView areaInput;
  @NonNull
  public final MafTextView postalCodeLabel;
  @NonNull
  public final ImageView labelIcon;
  @NonNull
  public final SwitchCompat defaultSwitch;
  @NonNull
  public final RelativeLayout labelRow;
  @NonNull
  public final ErrorLayout errorLayout;
  @NonNull
  public final MafEditText streetInput;
  @NonNull
  public final MafEditText buildingInput;
  @NonNull
  public final MafTextView floorLabel;
  @NonNull
  public final MafEditText apartmentInput;
  @NonNull
  public final MafTextView landmarkLabel;
  @NonNull
  public final LinearLayout phoneRow;
  /**
   * Unlike its neighbours, phoneInput is the binding of an included layout, not a view. Its views
   * are reached through it.
   */
  @NonNull
  public final SearchBarBinding phoneInput;
  @NonNull
  public final LinearLayout mobileRow;
  @NonNull
  public final MafEditText mobileInput;
  @NonNull
  public final MafTextView emailLabel;
  @NonNull
  public final MafTextView phoneLabel;
  @NonNull
  public final LoadingContentContainer loadingContainer;
  @NonNull
  public final MafEditText emailInput;
  @NonNull
  public final RelativeLayout labelsRowOne;
  @NonNull
  public final RelativeLayout labelsRowTwo;
  @NonNull
  public final SelectableAddressLabel homeLabel;
  @NonNull
  public final SelectableAddressLabel workLabel;
  @NonNull
  public final MafTextView addressTitle;
  @NonNull
  public final MafEditText postalCodeInput;
  @NonNull
  public final MafTextView countryValue;
  @NonNull
  public final MafTextView cityValue;
  @NonNull
  public final MafTextView areaValue;
  @NonNull
  public final View divider;
  @NonNull
  public final MafTextView saveHint;

  /**
   * Parameters follow field order, which does not group by kind: lastNameInput is the seventeenth
   * of 48, far from firstNameInput. Many neighbours share a type (LinearLayout, MafTextView,
   * MafEditText), so a swap compiles and puts a view in the wrong field.
   */
  protected AddAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton saveButton, LinearLayout contentLayout, MafEditText firstNameInput,
      MafTextView firstNameLabel, MafTextView lastNameLabel,
      AppCompatAutoCompleteTextView cityInput, MafTextView cityLabel, LinearLayout areaLayout,
      LinearLayout streetLayout, LinearLayout buildingLayout, LinearLayout floorLayout,
      LinearLayout apartmentLayout, LinearLayout landmarkLayout, LinearLayout phoneLayout,
      LinearLayout mobileLayout, LinearLayout emailLayout, MafEditText lastNameInput,
      MafTextView countryLabel, AppCompatAutoCompleteTextView areaInput,
      MafTextView postalCodeLabel, ImageView labelIcon, SwitchCompat defaultSwitch,
      RelativeLayout labelRow, ErrorLayout errorLayout, MafEditText streetInput,
      MafEditText buildingInput, MafTextView floorLabel, MafEditText apartmentInput,
      MafTextView landmarkLabel, LinearLayout phoneRow, SearchBarBinding phoneInput,
      LinearLayout mobileRow, MafEditText mobileInput, MafTextView emailLabel,
      MafTextView phoneLabel, LoadingContentContainer loadingContainer, MafEditText emailInput,
      RelativeLayout labelsRowOne, RelativeLayout labelsRowTwo, SelectableAddressLabel homeLabel,
      SelectableAddressLabel workLabel, MafTextView addressTitle, MafEditText postalCodeInput,
      MafTextView countryValue, MafTextView cityValue, MafTextView areaValue, View divider,
      MafTextView saveHint) {
    // The fields are still null while the base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.firstNameInput = firstNameInput;
    this.firstNameLabel = firstNameLabel;
    this.lastNameLabel = lastNameLabel;
    this.cityInput = cityInput;
    this.cityLabel = cityLabel;
    this.areaLayout = areaLayout;
    this.streetLayout = streetLayout;
    this.buildingLayout = buildingLayout;
    this.floorLayout = floorLayout;
    this.apartmentLayout = apartmentLayout;
    this.landmarkLayout = landmarkLayout;
    this.phoneLayout = phoneLayout;
    this.mobileLayout = mobileLayout;
    this.emailLayout = emailLayout;
    this.lastNameInput = lastNameInput;
    this.countryLabel = countryLabel;
    this.areaInput = areaInput;
    this.postalCodeLabel = postalCodeLabel;
    this.labelIcon = labelIcon;
    this.defaultSwitch = defaultSwitch;
    this.labelRow = labelRow;
    this.errorLayout = errorLayout;
    this.streetInput = streetInput;
    this.buildingInput = buildingInput;
    this.floorLabel = floorLabel;
    this.apartmentInput = apartmentInput;
    this.landmarkLabel = landmarkLabel;
    this.phoneRow = phoneRow;
    this.phoneInput = phoneInput;
    this.mobileRow = mobileRow;
    this.mobileInput = mobileInput;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.loadingContainer = loadingContainer;
    this.emailInput = emailInput;
    this.labelsRowOne = labelsRowOne;
    this.labelsRowTwo = labelsRowTwo;
    this.homeLabel = homeLabel;
    this.workLabel = workLabel;
    this.addressTitle = addressTitle;
    this.postalCodeInput = postalCodeInput;
    this.countryValue = countryValue;
    this.cityValue = cityValue;
    this.areaValue = areaValue;
    this.divider = divider;
    this.saveHint = saveHint;
  }

  @NonNull
  public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout must still contain every view above, with types matching these fields.
    return ViewDataBinding.<AddAddressFragmentBinding>inflateInternal(inflater, R.layout.fragment_add_address, root, attachToRoot, component);
  }
}
