/*
 * Exposes a title text and a LinearLayout content area from one layout, both set once in the
 * constructor. No bindable data or inflate factory is declared, so callers set the title and
 * manage the container's children through these fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TitleContainerBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  protected TitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
}
