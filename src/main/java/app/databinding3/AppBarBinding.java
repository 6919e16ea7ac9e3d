/*
 * Holds the views of an app bar layout: the AppBarLayout root, its Toolbar and two ImageViews,
 * each final and set once in the constructor. ToolbarBindingImpl extends it and passes these views
 * in from its mapped array, so a subclass must hand them over in this parameter order.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView buttonBackCarrefour;

  @NonNull
  public final ImageView rightToolbarImage;

  protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolbar, ImageView buttonBackCarrefour,
      ImageView rightToolbarImage) {
    // super must run before the assignments; it records the root view and how many observable
    // local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.buttonBackCarrefour = buttonBackCarrefour;
    this.rightToolbarImage = rightToolbarImage;
  }
}
