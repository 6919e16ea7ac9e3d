/*
 * Stores the views of a layout with an image, title and subtitle texts, primary and secondary
 * buttons, a RecyclerView for items, and container and bottom layouts. It has no variables: the
 * constructor runs the ViewDataBinding setup and assigns each final field once.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MafButton primaryButton;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final MafButton secondaryButton;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * primaryButton and secondaryButton are both MafButton, and subtitleText and titleText are both
   * MafTextView, so the constructor tells them apart only by position.
   */
  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MafButton primaryButton, RecyclerView itemsRecycler,
      RelativeLayout containerLayout, MafButton secondaryButton, MafTextView subtitleText,
      MafTextView titleText, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.itemsRecycler = itemsRecycler;
    this.containerLayout = containerLayout;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
  }
}
