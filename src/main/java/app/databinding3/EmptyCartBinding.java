/*
 * Holds the views of an empty-cart layout: an EmptyCartComposeView, title, subtitle and action
 * texts, a continue button, an illustration and a suggestions RecyclerView. Each one is a final
 * field, set in the constructor after ViewDataBinding receives the component, root and local field
 * count. There is no inflate helper or bindable variable here, so instances come from a subclass
 * and callers update the views directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView;

public abstract class EmptyCartBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCartComposeView emptyCartView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView actionText;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final MafButton continueButton;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final RecyclerView suggestionList;

  /**
   * The three MafTextView arguments are assigned by position, in the order titleText,
   * subtitleText, actionText. Reordering them would put the wrong text view in each field.
   */
  protected EmptyCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyCartComposeView emptyCartView, MafTextView titleText, MafTextView subtitleText,
      MafTextView actionText, RelativeLayout actionLayout, MafButton continueButton,
      ImageView illustrationImage, RecyclerView suggestionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCartView = emptyCartView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
    this.continueButton = continueButton;
    this.illustrationImage = illustrationImage;
    this.suggestionList = suggestionList;
  }
}
