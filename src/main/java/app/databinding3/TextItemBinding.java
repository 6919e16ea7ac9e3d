/*
 * Abstract data binding for a single text view with two bindable strings, a title and a subtitle,
 * that the layout's expressions read.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView textView;

  /**
   * Both strings are protected so a concrete subclass can write them, and either may be null.
   */
  @Bindable
  protected String mTitleText;

  @Bindable
  protected String mSubtitleText;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
