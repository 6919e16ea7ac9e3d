/*
 * Carries the views of a notify-me row plus two protected data slots: productState, typed as
 * NotifyMeListener, and productContract. No setters are declared here, so both slots stay null
 * unless code in a subclass or this package assigns them.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import listeners.NotifyMeListener;

/**
 * Notify-me row: its button and text, the clickable notify-me frame and the message shown once
 * the request is made.
 */
public abstract class ProductActionBinding extends ViewDataBinding {
  public final MafButton notifyMeButton;

  public final LinearLayout mainLayout;

  public final LinearLayoutCompat notifyMeMessageLayout;

  public final FrameLayout notifyMeLayout;

  public final MafTextView notifyMeText;

  protected NotifyMeListener productState;

  protected ProductContract productContract;

  protected ProductActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton notifyMeButton, LinearLayout mainLayout, LinearLayoutCompat notifyMeMessageLayout,
      FrameLayout notifyMeLayout, MafTextView notifyMeText) {
    // Stores the five views as passed. notifyMeLayout is a FrameLayout and notifyMeMessageLayout a
    // LinearLayoutCompat, so swapping those two arguments fails to compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyMeButton = notifyMeButton;
    this.mainLayout = mainLayout;
    this.notifyMeMessageLayout = notifyMeMessageLayout;
    this.notifyMeLayout = notifyMeLayout;
    this.notifyMeText = notifyMeText;
  }
}
