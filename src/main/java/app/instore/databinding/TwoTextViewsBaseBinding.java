/*
 * Base for a layout with two text views, which a subclass resolves and passes to the constructor.
 * It also holds protected label and value strings for the subclass's variables.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TwoTextViewsBaseBinding extends ViewDataBinding {
  protected String label;

  protected String value;

  @NonNull
  public final MafTextView primaryText;

  @NonNull
  public final MafTextView secondaryText;

  protected TwoTextViewsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView primaryText, MafTextView secondaryText) {
    super( _bindingComponent, _root,_localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
