/*
 * Abstract binding holder for an animated message layout, exposing a title text view, a Lottie
 * animation view and a subtitle text view as public final fields that a concrete subclass fills
 * in.
 */
package app.instore.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractAnimatedMessageBinding extends ViewDataBinding {
  public final MafTextView titleView;

  public final LottieAnimationView animationView;

  public final MafTextView subtitleView;

  protected AbstractAnimatedMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MafTextView titleView, LottieAnimationView animationView,
      MafTextView subtitleView) {
    // Superclass setup runs first; the three fields are then set from the arguments exactly as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.animationView = animationView;
    this.subtitleView = subtitleView;
  }
}
