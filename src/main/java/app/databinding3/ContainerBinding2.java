/*
 * Holds a RelativeLayout container and a LinearLayout content layout, assigned once in the
 * constructor, which takes container first although contentLayout is declared first.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout container;

  protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
  }
}
