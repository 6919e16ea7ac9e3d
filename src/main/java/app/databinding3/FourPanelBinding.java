package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Four panels, each with text views. Order matters: panels come first, then textOne to textEight.
 */
public abstract class FourPanelBinding extends ViewDataBinding {
  public final RelativeLayout panelOne;

  public final RelativeLayout panelTwo;

  public final RelativeLayout panelThree;

  public final RelativeLayout panelFour;

  public final MafTextView textOne;

  public final MafTextView textTwo;

  public final MafTextView textThree;

  public final MafTextView textFour;

  public final MafTextView textFive;

  public final MafTextView textSix;

  public final MafTextView textSeven;

  public final MafTextView textEight;

  /**
   * All four RelativeLayouts share a type, and so do all eight MafTextViews. A misordered argument
   * still compiles, so the caller must follow this exact sequence.
   */
  protected FourPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout panelOne, RelativeLayout panelTwo, RelativeLayout panelThree,
      RelativeLayout panelFour, MafTextView textOne, MafTextView textTwo, MafTextView textThree,
      MafTextView textFour, MafTextView textFive, MafTextView textSix, MafTextView textSeven,
      MafTextView textEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
  }
}
