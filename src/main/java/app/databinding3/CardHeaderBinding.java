package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * View references for the card header layout. All are final and set once in the constructor below.
 */
public abstract class CardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayoutCompat itemsContainer;

  @NonNull
  public final MafTextView headerText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, LinearLayoutCompat itemsContainer, MafTextView headerText,
      AppCompatImageView arrowImage, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.itemsContainer = itemsContainer;
    this.headerText = headerText;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
