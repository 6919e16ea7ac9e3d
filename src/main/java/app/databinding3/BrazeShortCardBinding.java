/*
 * Holds typed references to the views of a short card layout: a ConstraintLayout root, two
 * CardViews, title and body texts, an image and an action row. The inflate methods create it from
 * its layout resource, and getViewForeground tells a swipe handler which view to move.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class BrazeShortCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView leftCard;

  @NonNull
  public final CardView rightCard;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MafTextView bodyText;

  @NonNull
  public final RelativeLayout actionRow;

  /**
   * leftCard and rightCard are neighbouring CardView parameters, so passing them swapped compiles
   * and makes getViewForeground return the wrong card.
   */
  protected BrazeShortCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView leftCard, CardView rightCard, MafTextView titleText,
      ImageView imageView, MafTextView bodyText, RelativeLayout actionRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.titleText = titleText;
    this.imageView = imageView;
    this.bodyText = bodyText;
    this.actionRow = actionRow;
  }

  @NonNull
  public static BrazeShortCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrazeShortCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is a concrete subclass that the library builds for this layout, since this class
    // is abstract.
    return ViewDataBinding.<BrazeShortCardBinding>inflateInternal(inflater, R.layout.braze_shortcard, root, attachToRoot, component);
  }

    /** The card's face, which a swipe moves (CardSwipeCallback). */
    @NonNull
    public View getViewForeground() {
        // Only rightCard is handed back; root and leftCard are not, so whatever moves the returned
        // view leaves them where they are.
        return rightCard;
    }
}
