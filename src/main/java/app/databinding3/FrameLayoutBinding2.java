/*
 * Wraps a single FrameLayout, passed in by a subclass and kept as a final, non-null reference for
 * code that fills the frame later.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected FrameLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
