/*
 * Holds typed references to the six views of a card layout so callers reach them directly. A
 * subclass supplies the views it has already looked up in the inflated tree. The constructor
 * passes the binding component, root and observable-field count to ViewDataBinding, then stores
 * each view in a final field that never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CardItemBinding extends ViewDataBinding {
  public final AppCompatImageView cardBackgroundImageView;

  public final FrameLayout cardContainer;

  public final CardView cardView;

  public final MafTextView header;

  public final MafTextView subheader;

  public final RelativeLayout titleLayout;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cardBackgroundImageView, FrameLayout cardContainer, CardView cardView,
      MafTextView header, MafTextView subheader, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackgroundImageView = cardBackgroundImageView;
    this.cardContainer = cardContainer;
    this.cardView = cardView;
    this.header = header;
    this.subheader = subheader;
    this.titleLayout = titleLayout;
  }
}
