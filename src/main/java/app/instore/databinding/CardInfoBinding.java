/*
 * Declares the view handles for a card info layout. A subclass passes in seven views, which are
 * stored once in final fields, and may also keep a card label string. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding, then assigns each view in its
 * parameter order.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CardInfoBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView addCardText;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final MafTextView cardEndingTv;

  @NonNull
  public final LinearLayoutCompat cardInfoLayout;

  @NonNull
  public final AppCompatImageView ivDashboardCard;

  @NonNull
  public final MafTextView tvCardNumber;

  @NonNull
  public final MafTextView tvInstruction1;

  /**
   * Nullable label value. This class never reads it, so each subclass decides whether setting it
   * triggers a rebind.
   */
  protected String mCardLabel;

  protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView addCardText, CardView cardInfo, MafTextView cardEndingTv,
      LinearLayoutCompat cardInfoLayout, AppCompatImageView ivDashboardCard, MafTextView tvCardNumber,
      MafTextView tvInstruction1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardText = addCardText;
    this.cardInfo = cardInfo;
    this.cardEndingTv = cardEndingTv;
    this.cardInfoLayout = cardInfoLayout;
    this.ivDashboardCard = ivDashboardCard;
    this.tvCardNumber = tvCardNumber;
    this.tvInstruction1 = tvInstruction1;
  }
}
