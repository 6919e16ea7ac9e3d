/*
 * Carries final references to the four total rows and their text views, so a caller can fill in
 * amounts and show or hide rows directly. The constructor forwards the first three arguments to
 * ViewDataBinding and stores each view unchanged.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Order totals: sub total, VAT, MyClub discount and grand total rows, each with its text views.
 * Order matters: the four row layouts come first, then the eight text views.
 */
public abstract class FourPanelBinding extends ViewDataBinding {
  public final RelativeLayout myClubDiscountLayout;

  public final RelativeLayout grandTotalLayout;

  public final RelativeLayout subTotalLayout;

  public final RelativeLayout vatLayout;

  /**
   * Each row pairs a Text view with a Label view, except the MyClub row, whose two views are
   * myClubDiscountRedeemedLabel and myClubSummaryText.
   */
  public final MafTextView grandTotalText;

  public final MafTextView grandTotalLabel;

  public final MafTextView myClubDiscountRedeemedLabel;

  public final MafTextView myClubSummaryText;

  public final MafTextView subTotalText;

  public final MafTextView subTotalLabel;

  public final MafTextView vatText;

  public final MafTextView vatLabel;

  /**
   * All eight text parameters are MafTextView, so a swapped pair such as vatText and vatLabel
   * compiles but puts values under the wrong heading.
   */
  protected FourPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout myClubDiscountLayout, RelativeLayout grandTotalLayout,
      RelativeLayout subTotalLayout, RelativeLayout vatLayout, MafTextView grandTotalText,
      MafTextView grandTotalLabel, MafTextView myClubDiscountRedeemedLabel,
      MafTextView myClubSummaryText, MafTextView subTotalText, MafTextView subTotalLabel,
      MafTextView vatText, MafTextView vatLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myClubDiscountLayout = myClubDiscountLayout;
    this.grandTotalLayout = grandTotalLayout;
    this.subTotalLayout = subTotalLayout;
    this.vatLayout = vatLayout;
    this.grandTotalText = grandTotalText;
    this.grandTotalLabel = grandTotalLabel;
    this.myClubDiscountRedeemedLabel = myClubDiscountRedeemedLabel;
    this.myClubSummaryText = myClubSummaryText;
    this.subTotalText = subTotalText;
    this.subTotalLabel = subTotalLabel;
    this.vatText = vatText;
    this.vatLabel = vatLabel;
  }
}
