/*
 * Keeps final references to the app bar, toolbar and two image views of one layout. A concrete
 * subclass supplies the views it has already found, plus the observed-field count, and this
 * constructor stores them after ViewDataBinding records the root.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarToolbarBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Toolbar toolbar;

  public final ImageView buttonBackMaf;

  public final ImageView rightIcon;

  protected AppBarToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar toolbar, ImageView buttonBackMaf, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.buttonBackMaf = buttonBackMaf;
    this.rightIcon = rightIcon;
  }
}
