/*
 * Abstract holder for a show-more control: an arrow image, a container and a text view, which the
 * constructor stores once in final fields for a subclass that finds them.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ShowMoreArrowBaseBinding extends ViewDataBinding {
  public final ImageView arrowView;

  public final LinearLayout container;

  public final MafTextView showMoreText;

  protected ShowMoreArrowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowView, LinearLayout container, MafTextView showMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.container = container;
    this.showMoreText = showMoreText;
  }
}
