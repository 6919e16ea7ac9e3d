/*
 * Abstract binding for the saved-cards screen. It exposes the card list, empty-state layout, save
 * button, loader, content layout and an included error-layout binding, plus two nullable
 * variables: card count and empty-state flag. The subclass implements the setters, stores into the
 * protected fields read by the getters, and turns those values into the visibility of the list and
 * empty-state views.
 */
package app.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import app.databinding.ErrorLayoutBinding;

public abstract class SavedCardsBinding extends ViewDataBinding {
  @NonNull
  public final MafButton btnSaveCard;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * A nested binding for the included error layout, not a view. The subclass forwards
   * invalidation, lifecycle owner and binding passes to it.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ImageView mafLoaderView;

  @NonNull
  public final LinearLayout noCardsLayout;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final MafTextView tvNoCardsDescription;

  /**
   * The subclass treats a null count as zero cards, which hides the list.
   */
  @Nullable
  protected Integer mCardCount;

  @Nullable
  protected Boolean mShowEmptyState;

  protected SavedCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton btnSaveCard, RelativeLayout contentLayout, ErrorLayoutBinding errorLayout,
      ImageView mafLoaderView, LinearLayout noCardsLayout, RecyclerView rvCards,
      MafTextView tvNoCardsDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveCard = btnSaveCard;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.mafLoaderView = mafLoaderView;
    this.noCardsLayout = noCardsLayout;
    this.rvCards = rvCards;
    this.tvNoCardsDescription = tvNoCardsDescription;
  }

  public abstract void setCardCount(@Nullable Integer cardCount);

  public abstract void setShowEmptyState(@Nullable Boolean showEmptyState);

  @Nullable
  public Integer getCardCount() {
    return mCardCount;
  }

  @Nullable
  public Boolean getShowEmptyState() {
    return mShowEmptyState;
  }
}
