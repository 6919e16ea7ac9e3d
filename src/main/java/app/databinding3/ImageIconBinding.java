/*
 * Holds the single AppCompatImageView of an icon layout; the constructor passes the binding basics
 * to ViewDataBinding and stores that view.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageIconBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  protected ImageIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }
}
