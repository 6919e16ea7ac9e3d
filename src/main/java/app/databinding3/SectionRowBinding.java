/*
 * Holds a row of four text views in a LinearLayout inside a RelativeLayout, headed by a nested
 * SearchListBinding. No data variables are declared, so callers fill the texts directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SectionRowBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout, not a view; that binding's own fields give access to
   * the header's views.
   */
  @NonNull
  public final SearchListBinding sectionHeader;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final MafTextView labelText;

  @NonNull
  public final MafTextView valueText;

  @NonNull
  public final MafTextView actionText;

  @NonNull
  public final MafTextView detailText;

  /**
   * The four texts share a type and are stored by position, so argument order decides which role
   * each one takes.
   */
  protected SectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchListBinding sectionHeader, RelativeLayout container, LinearLayout rowContainer,
      MafTextView labelText, MafTextView valueText, MafTextView actionText,
      MafTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionHeader = sectionHeader;
    this.container = container;
    this.rowContainer = rowContainer;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.detailText = detailText;
  }
}
