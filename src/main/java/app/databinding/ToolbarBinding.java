/*
 * Holds the toolbar's image, text and toolbar views plus two nullable Boolean values for the
 * layout. setVisible is abstract so a subclass can store mVisible and schedule a rebind.
 * setCarrefourNowJourney only stores its value here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.toolbar.CarrefourToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final MafTextView textView;

  public final CarrefourToolbar toolbar;

  /**
   * Nullable; its value reaches the views only through the subclass's binding pass.
   */
  protected Boolean mVisible;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MafTextView textView, CarrefourToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  protected Boolean mCarrefourNowJourney;

  /**
   * Whether the toolbar shows the Carrefour Now journey; stored for the layout, which binds
   * nothing to it yet.
   */
  public void setCarrefourNowJourney(@Nullable Boolean carrefourNowJourney) {
    this.mCarrefourNowJourney = carrefourNowJourney;
  }
}
