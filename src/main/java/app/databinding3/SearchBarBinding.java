/*
 * Abstract data binding that stores ten views forming two parallel input groups, area and zone:
 * each has an autocomplete input, a validation text, a divider and a label, plus the layout that
 * holds the group. Nothing binds data here; callers read the fields and manage input and
 * validation themselves.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * The Qatar area and zone pickers (layout_zone_number_support_for_address): for each an
 * autocomplete input, its validation text, its underline and the overlay that disables it.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's root2 argument; there is no parameter named qatarArea.
   */
  @NonNull
  public final RelativeLayout qatarArea;

  @NonNull
  public final AppCompatAutoCompleteTextView qatarAreaInput;

  @NonNull
  public final MafTextView qatarAreaValidationText;

  @NonNull
  public final View qatarAreaDivider;

  @NonNull
  public final View qatarZoneDivider;

  @NonNull
  public final RelativeLayout qatarZoneLayout;

  /**
   * The two labels and the two dividers are typed as plain View, so setting text or other widget
   * state on them needs a cast.
   */
  @NonNull
  public final View qatarAreaLabel;

  @NonNull
  public final View qatarZoneLabel;

  @NonNull
  public final AppCompatAutoCompleteTextView qatarZoneInput;

  @NonNull
  public final MafTextView qatarZoneValidationText;

  /**
   * Four arguments are plain Views, and two pairs share the input and text types, so an area and
   * zone swap still compiles; the order must match the concrete subclass's call.
   */
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root2, AppCompatAutoCompleteTextView qatarAreaInput, MafTextView qatarAreaValidationText,
      View qatarAreaDivider, View qatarZoneDivider, RelativeLayout qatarZoneLayout, View qatarAreaLabel,
      View qatarZoneLabel, AppCompatAutoCompleteTextView qatarZoneInput, MafTextView qatarZoneValidationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qatarArea = root2;
    this.qatarAreaInput = qatarAreaInput;
    this.qatarAreaValidationText = qatarAreaValidationText;
    this.qatarAreaDivider = qatarAreaDivider;
    this.qatarZoneDivider = qatarZoneDivider;
    this.qatarZoneLayout = qatarZoneLayout;
    this.qatarAreaLabel = qatarAreaLabel;
    this.qatarZoneLabel = qatarZoneLabel;
    this.qatarZoneInput = qatarZoneInput;
    this.qatarZoneValidationText = qatarZoneValidationText;
  }
}
