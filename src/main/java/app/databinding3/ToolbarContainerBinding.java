/*
 * Abstract base that keeps a progress bar binding, a fragment container and a toolbar as public
 * final fields, set once from a subclass constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cysanex.base.toolbar.CarrefourToolbar;

import app.sharedui.LoaderViewBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
  @NonNull
  public final LoaderViewBinding progressBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final CarrefourToolbar toolbar;

  protected ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderViewBinding progressBar, FragmentContainerView fragmentContainer,
      CarrefourToolbar toolbar) {
    // The base class gets the binding component, root and local field count, and the three views
    // are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
