/*
 * Holds a card layout's root ConstraintLayout, a CardView, a title, a description and a
 * RelativeLayout container. The static inflate methods build it from its card layout resource, and
 * getViewForeground returns the CardView so that swipe code can move the card on its own.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TextAnnouncementCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView descriptionText;

  @NonNull
  public final RelativeLayout containerLayout;

  protected TextAnnouncementCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, CardView cardView, MafTextView titleText,
      MafTextView descriptionText, RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.cardView = cardView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static TextAnnouncementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextAnnouncementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card layout; with attachToRoot false, the caller must add the returned root
    // view to its parent.
    return ViewDataBinding.<TextAnnouncementCardBinding>inflateInternal(inflater, R.layout.braze_textannouncement_cardview, root, attachToRoot, component);
  }

    /** The card's face, which a swipe moves (CardSwipeCallback). */
    @NonNull
    public View getViewForeground() {
        // Returns the CardView field and not the root, so code that asks for the foreground gets
        // only the card's view tree.
        return cardView;
    }
}
