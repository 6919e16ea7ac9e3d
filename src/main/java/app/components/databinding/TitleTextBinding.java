/*
 * Exposes one text view as a public final field, assigned once by the protected constructor after
 * ViewDataBinding is given the component, root and local field count.
 */
package app.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TitleTextBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView text;

  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
