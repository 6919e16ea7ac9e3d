/*
 * Abstract data-binding holder for an add/update-basket layout that exposes nine view references
 * as public final fields: three Compose hosts, three text labels, the root RelativeLayout, a
 * button container and an AddUpdateBasketView. A concrete subclass resolves these views from the
 * inflated layout and passes them to the constructor. The constructor hands the binding component,
 * root view and observable-field count to ViewDataBinding, then stores each reference.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.ui.customview.AddUpdateBasketView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractAddUpdateBasketBinding extends ViewDataBinding {
  public final ComposeView bottomComposeView;

  public final MafTextView quantityLabelView;

  public final RelativeLayout rootLayout;

  public final ComposeView addComposeView;

  public final MafTextView priceLabelView;

  public final ComposeView actionComposeView;

  public final MafTextView titleLabelView;

  public final AddUpdateBasketView addUpdateBasketView;

  public final LinearLayoutCompat buttonContainer;

  protected AbstractAddUpdateBasketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView bottomComposeView, MafTextView quantityLabelView,
      RelativeLayout rootLayout, ComposeView addComposeView, MafTextView priceLabelView,
      ComposeView actionComposeView, MafTextView titleLabelView,
      AddUpdateBasketView addUpdateBasketView, LinearLayoutCompat buttonContainer) {
    // The superclass must be initialised first; the assignments after it only copy the given
    // references, so any null passed in stays null in the field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomComposeView = bottomComposeView;
    this.quantityLabelView = quantityLabelView;
    this.rootLayout = rootLayout;
    this.addComposeView = addComposeView;
    this.priceLabelView = priceLabelView;
    this.actionComposeView = actionComposeView;
    this.titleLabelView = titleLabelView;
    this.addUpdateBasketView = addUpdateBasketView;
    this.buttonContainer = buttonContainer;
  }
}
