package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import ui.CategoriesViewModel;

/**
 * View handles for a list screen with a header image, an action button, a footer container and
 * three texts, plus one bindable variable held for the subclass.
 */
public abstract class ButtonListBinding extends ViewDataBinding {
  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * This and footerState hold bindings of nested layouts, not views. Their views are reached
   * through these objects rather than through this class.
   */
  @NonNull
  public final LoadingListBinding headerState;

  @NonNull
  public final IconContainerBinding footerState;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView priceText;

  /**
   * Protected and bindable, so only the subclass reads or writes it and announces its changes. It
   * starts null because nothing here assigns it.
   */
  @Bindable
  protected CategoriesViewModel itemsState;

  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton actionButton, ImageView headerImage, RecyclerView itemsList,
      LinearLayout footerContainer, LoadingListBinding headerState,
      IconContainerBinding footerState, MafTextView titleText, MafTextView subtitleText,
      MafTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerImage = headerImage;
    this.itemsList = itemsList;
    this.footerContainer = footerContainer;
    this.headerState = headerState;
    this.footerState = footerState;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }
}
