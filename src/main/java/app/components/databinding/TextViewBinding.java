/*
 * Exposes one text view as a public final field, set once by the protected constructor, which
 * forwards the component, root and local field count to ViewDataBinding.
 */
package app.components.databinding;

import android.view.View;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView text;

  protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
