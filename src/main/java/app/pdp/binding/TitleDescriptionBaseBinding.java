/*
 * Abstract holder for a label and a description text view, both stored once in final fields. The
 * constructor takes the label first, so the two same-typed arguments must stay in that order.
 */
package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TitleDescriptionBaseBinding extends ViewDataBinding {
  public final MafTextView labelView;

  public final MafTextView descriptionView;

  protected TitleDescriptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView labelView, MafTextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.descriptionView = descriptionView;
  }
}
