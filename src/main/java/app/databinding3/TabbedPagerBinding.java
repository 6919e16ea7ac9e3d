/*
 * Abstract binding for a tabbed pager screen: an app bar, a ViewPager, a TabLayout and two
 * LinearLayout bars. It also holds toolbarLayout and contentHeader, which are nested bindings of
 * included layouts rather than views. The protected constructor stores all seven references once.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding; its views are reached through its own fields.
   */
  @NonNull
  public final ImageCardBinding toolbarLayout;

  @NonNull
  public final FrameTitlesBinding contentHeader;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout footer;

  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageCardBinding toolbarLayout, FrameTitlesBinding contentHeader,
      ViewPager viewPager, LinearLayout bottomBar, TabLayout tabLayout, LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarLayout = toolbarLayout;
    this.contentHeader = contentHeader;
    this.viewPager = viewPager;
    this.bottomBar = bottomBar;
    this.tabLayout = tabLayout;
    this.footer = footer;
  }
}
