package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Four rows of text with three icons and two dividers. Every view is final, non-null and assigned
 * once.
 */
public abstract class EightTextRowBinding extends ViewDataBinding {

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final MafTextView textEight;

  @NonNull
  public final MafTextView textFive;

  @NonNull
  public final MafTextView textFour;

  @NonNull
  public final MafTextView textOne;

  @NonNull
  public final MafTextView textSeven;

  @NonNull
  public final MafTextView textSix;

  @NonNull
  public final MafTextView textThree;

  @NonNull
  public final MafTextView textTwo;

  /**
   * dividerTop comes after the icons here, so this order differs from the fields. Eight
   * MafTextView, four RelativeLayout, three ImageView and two View slots share types, and any view
   * also fits the View slots. A swap within these groups compiles and wires the wrong view.
   */
  protected EightTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, ImageView iconOne, ImageView iconThree, ImageView iconTwo,
      View dividerTop, RelativeLayout rowFour, RelativeLayout rowOne, RelativeLayout rowThree,
      RelativeLayout rowTwo, MafTextView textEight, MafTextView textFive, MafTextView textFour,
      MafTextView textOne, MafTextView textSeven, MafTextView textSix, MafTextView textThree,
      MafTextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }
}
