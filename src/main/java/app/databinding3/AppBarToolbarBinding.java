package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract base exposing the app bar, the toolbar and two icons. Each is assigned once in the
 * constructor and final afterwards.
 */
public abstract class AppBarToolbarBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Toolbar toolbar;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  protected AppBarToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar toolbar, ImageView leftIcon, ImageView rightIcon) {
    // _localFieldCount is passed on unchanged. It is the number of observed fields a subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }
}
