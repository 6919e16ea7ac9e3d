/*
 * Abstract binding that holds final references to six views of a card header: a container, a
 * heading row, title, subtitle and description texts, and an icon. It has no variables or inflate
 * helpers. A subclass passes the views to the protected constructor, which stores each one once.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayoutCompat headingLayout;

  @NonNull
  public final MafTextView descriptionText;

  @NonNull
  public final AppCompatImageView nowIcon;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  /**
   * Four of the six parameters share a type pair, and three are MafTextView, so swapped arguments
   * still compile; callers must keep this exact order.
   */
  protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, LinearLayoutCompat headingLayout, MafTextView descriptionText,
      AppCompatImageView nowIcon, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.headingLayout = headingLayout;
    this.descriptionText = descriptionText;
    this.nowIcon = nowIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
