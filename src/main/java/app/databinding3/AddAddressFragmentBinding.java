/*
 * Holds typed references to every view of the add-address form layout, so callers reach the
 * inputs, their validation messages, the dividers, the default-address switch, the label choices
 * and the loading and error containers without looking views up by id. An instance comes from an
 * inflate method, which inflates fragment_add_address and returns the binding the data binding
 * library builds for that layout. That binding passes each view into the protected constructor,
 * which stores it in a final field. Beyond this wiring the class has no behaviour.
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
 * Abstract, so callers get an instance from inflate and never by new; apart from the two inflate
 * methods, the public final fields are the whole API.
 */
public abstract class AddAddressFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MafButton saveButton;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final MafEditText addressInput;
  @NonNull
  public final MafTextView addressValidationTextView;
  /**
   * No apartment input appears among the fields, while the address, area, building, city, name,
   * landmark, phone and street messages each sit beside an input with the same prefix.
   */
  @NonNull
  public final MafTextView apartmentValidationTextView;
  /**
   * areaInput and cityInput are AppCompatAutoCompleteTextView, unlike the MafEditText used by the
   * other inputs.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView areaInput;
  @NonNull
  public final MafTextView areaValidationTextView;
  /**
   * Nine LinearLayout dividers follow, one each for city, address, area, building, notes,
   * landmark, phone, name and street; they share one type, so only their names tell them apart.
   */
  @NonNull
  public final LinearLayout cityDivider;
  @NonNull
  public final LinearLayout addressDivider;
  @NonNull
  public final LinearLayout areaDivider;
  @NonNull
  public final LinearLayout buildingDivider;
  @NonNull
  public final LinearLayout notesDivider;
  @NonNull
  public final LinearLayout landmarkDivider;
  @NonNull
  public final LinearLayout phoneDivider;
  @NonNull
  public final LinearLayout nameDivider;
  @NonNull
  public final LinearLayout streetDivider;
  @NonNull
  public final MafEditText buildingInput;
  @NonNull
  public final MafTextView buildingValidationTextView;
  @NonNull
  public final AppCompatAutoCompleteTextView cityInput;
  @NonNull
  public final MafTextView cityValidationTextView;
  @NonNull
  public final ImageView countryFlagImage;
  @NonNull
  public final SwitchCompat defaultAddressSwitch;
  @NonNull
  public final RelativeLayout defaultAddressLayout;
  @NonNull
  public final ErrorLayout errorLayout;
  @NonNull
  public final MafEditText notesInput;
  @NonNull
  public final MafEditText nameInput;
  @NonNull
  public final MafTextView nameValidationTextView;
  @NonNull
  public final MafEditText landmarkInput;
  @NonNull
  public final MafTextView landmarkValidationTextView;
  @NonNull
  public final LinearLayout addressLabelLayout;
  /**
   * Unlike its neighbours, qatarAddressLayout is the binding of an included layout, not a view. Its views
   * are reached through it.
   */
  @NonNull
  public final SearchBarBinding qatarAddressLayout;
  @NonNull
  public final LinearLayout streetLayout;
  /**
   * Named with EditText rather than the Input suffix, so a search for Input misses it, and
   * countryCodeText as well.
   */
  @NonNull
  public final MafEditText phoneNumberEditText;
  @NonNull
  public final MafTextView phoneValidationTextView;
  /**
   * Like apartmentValidationTextView, a message with no matching input among these fields.
   */
  @NonNull
  public final MafTextView poBoxValidationTextView;
  @NonNull
  public final LoadingContentContainer loadingView;
  @NonNull
  public final MafEditText countryCodeText;
  @NonNull
  public final RelativeLayout rlArea;
  @NonNull
  public final RelativeLayout rlLandmark;
  /**
   * The two SelectableAddressLabel fields; the binding keeps no record of which label is chosen,
   * so that must be read from these views.
   */
  @NonNull
  public final SelectableAddressLabel selectableItemHome;
  @NonNull
  public final SelectableAddressLabel selectableItemOffice;
  @NonNull
  public final MafTextView deliveryNoteLabel;
  @NonNull
  public final MafEditText streetInput;
  @NonNull
  public final MafTextView streetValidationTextView;
  @NonNull
  public final MafTextView textLandmarkEg;
  @NonNull
  public final MafTextView verifyLabel;
  /**
   * Typed as plain View, so only View methods are available without a cast, and a narrowing cast
   * fails at run time if the layout's view is of another class.
   */
  @NonNull
  public final View areaLabel;
  @NonNull
  public final MafTextView addressRequiredTextView;

  /**
   * Parameters follow field order, which does not group by kind: buildingInput is the seventeenth
   * of 48, far from addressInput. Many neighbours share a type (LinearLayout, MafTextView,
   * MafEditText), so a swap compiles and puts a view in the wrong field.
   */
  protected AddAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton saveButton, LinearLayout contentLayout, MafEditText addressInput,
      MafTextView addressValidationTextView, MafTextView apartmentValidationTextView,
      AppCompatAutoCompleteTextView areaInput, MafTextView areaValidationTextView, LinearLayout cityDivider,
      LinearLayout addressDivider, LinearLayout areaDivider, LinearLayout buildingDivider,
      LinearLayout notesDivider, LinearLayout landmarkDivider, LinearLayout phoneDivider,
      LinearLayout nameDivider, LinearLayout streetDivider, MafEditText buildingInput,
      MafTextView buildingValidationTextView, AppCompatAutoCompleteTextView cityInput,
      MafTextView cityValidationTextView, ImageView countryFlagImage, SwitchCompat defaultAddressSwitch,
      RelativeLayout defaultAddressLayout, ErrorLayout errorLayout, MafEditText notesInput,
      MafEditText nameInput, MafTextView nameValidationTextView, MafEditText landmarkInput,
      MafTextView landmarkValidationTextView, LinearLayout addressLabelLayout, SearchBarBinding qatarAddressLayout,
      LinearLayout streetLayout, MafEditText phoneNumberEditText, MafTextView phoneValidationTextView,
      MafTextView poBoxValidationTextView, LoadingContentContainer loadingView, MafEditText countryCodeText,
      RelativeLayout rlArea, RelativeLayout rlLandmark, SelectableAddressLabel selectableItemHome,
      SelectableAddressLabel selectableItemOffice, MafTextView deliveryNoteLabel, MafEditText streetInput,
      MafTextView streetValidationTextView, MafTextView textLandmarkEg, MafTextView verifyLabel, View areaLabel,
      MafTextView addressRequiredTextView) {
    // The base constructor keeps the binding component and root and sizes its table of observed
    // fields by _localFieldCount; the view fields are assigned only after it returns, so
    // base-class code run during construction would see them null.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes its parameter as given, with no null check, so the @NonNull on the fields
    // holds only if the subclass passes real views.
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.addressInput = addressInput;
    this.addressValidationTextView = addressValidationTextView;
    this.apartmentValidationTextView = apartmentValidationTextView;
    this.areaInput = areaInput;
    this.areaValidationTextView = areaValidationTextView;
    this.cityDivider = cityDivider;
    this.addressDivider = addressDivider;
    this.areaDivider = areaDivider;
    this.buildingDivider = buildingDivider;
    this.notesDivider = notesDivider;
    this.landmarkDivider = landmarkDivider;
    this.phoneDivider = phoneDivider;
    this.nameDivider = nameDivider;
    this.streetDivider = streetDivider;
    this.buildingInput = buildingInput;
    this.buildingValidationTextView = buildingValidationTextView;
    this.cityInput = cityInput;
    this.cityValidationTextView = cityValidationTextView;
    this.countryFlagImage = countryFlagImage;
    this.defaultAddressSwitch = defaultAddressSwitch;
    this.defaultAddressLayout = defaultAddressLayout;
    this.errorLayout = errorLayout;
    this.notesInput = notesInput;
    this.nameInput = nameInput;
    this.nameValidationTextView = nameValidationTextView;
    this.landmarkInput = landmarkInput;
    this.landmarkValidationTextView = landmarkValidationTextView;
    this.addressLabelLayout = addressLabelLayout;
    this.qatarAddressLayout = qatarAddressLayout;
    this.streetLayout = streetLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneValidationTextView = phoneValidationTextView;
    this.poBoxValidationTextView = poBoxValidationTextView;
    this.loadingView = loadingView;
    this.countryCodeText = countryCodeText;
    this.rlArea = rlArea;
    this.rlLandmark = rlLandmark;
    this.selectableItemHome = selectableItemHome;
    this.selectableItemOffice = selectableItemOffice;
    this.deliveryNoteLabel = deliveryNoteLabel;
    this.streetInput = streetInput;
    this.streetValidationTextView = streetValidationTextView;
    this.textLandmarkEg = textLandmarkEg;
    this.verifyLabel = verifyLabel;
    this.areaLabel = areaLabel;
    this.addressRequiredTextView = addressRequiredTextView;
  }

  /**
   * Passes DataBindingUtil's default binding component to the four-argument form; root is the
   * parent used for layout parameters, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_address and builds its binding; because this class is
    // abstract, the returned object is a concrete subclass, and a layout id belonging to another
    // binding would fail only at run time with a ClassCastException at the caller.
    return ViewDataBinding.<AddAddressFragmentBinding>inflateInternal(inflater, R.layout.fragment_add_address, root, attachToRoot, component);
  }
}
