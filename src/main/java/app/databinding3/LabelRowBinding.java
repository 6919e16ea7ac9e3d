/*
 * Binds a single root LinearLayout and one nullable String variable, label, whose setter a
 * subclass implements.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts null, and setLabel can set it back to null.
   */
  protected String label;

  protected LabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setLabel(@Nullable String label);
}
