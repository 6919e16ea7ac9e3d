/*
 * Holds a RelativeLayout, a ComposeView and a text view so that a subclass can host Compose
 * content beside classic views in one layout. The root field is its own reference, separate from
 * the _root passed to super.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ComposeHostBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MafTextView textView;

  protected ComposeHostBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ComposeView composeView, MafTextView textView) {
    // The three final fields are assigned only after super has taken the layout's root view and
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.composeView = composeView;
    this.textView = textView;
  }
}
