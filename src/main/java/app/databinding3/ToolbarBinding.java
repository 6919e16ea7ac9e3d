/*
 * Keeps the AppCompat Toolbar and its left and right title views; the constructor hands the
 * binding basics to ViewDataBinding and stores the three views in that order.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final MafTextView titleLeft;

  public final MafTextView titleRight;

  public final Toolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleLeft, MafTextView titleRight, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.toolbar = toolbar;
  }
}
