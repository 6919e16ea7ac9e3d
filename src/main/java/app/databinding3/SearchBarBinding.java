package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Two parallel input groups, "from" and "to". Each has an autocomplete input, a label, a divider
 * and an indicator. Only the "to" group has its own container field.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatAutoCompleteTextView fromInput;

  @NonNull
  public final MafTextView fromLabel;

  @NonNull
  public final View fromDivider;

  @NonNull
  public final View fromIndicator;

  @NonNull
  public final RelativeLayout toContainer;

  @NonNull
  public final View toDivider;

  @NonNull
  public final View toIndicator;

  @NonNull
  public final AppCompatAutoCompleteTextView toInput;

  @NonNull
  public final MafTextView toLabel;

  /**
   * Several parameters are plain View (two dividers, two indicators), so a swapped argument still
   * compiles.
   */
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root2, AppCompatAutoCompleteTextView fromInput, MafTextView fromLabel,
      View fromDivider, View fromIndicator, RelativeLayout toContainer, View toDivider,
      View toIndicator, AppCompatAutoCompleteTextView toInput, MafTextView toLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root2;
    this.fromInput = fromInput;
    this.fromLabel = fromLabel;
    this.fromDivider = fromDivider;
    this.fromIndicator = fromIndicator;
    this.toContainer = toContainer;
    this.toDivider = toDivider;
    this.toIndicator = toIndicator;
    this.toInput = toInput;
    this.toLabel = toLabel;
  }
}
