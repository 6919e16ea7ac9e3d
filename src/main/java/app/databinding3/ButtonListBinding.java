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
 * View handles for the page-not-found screen: its image and texts, the home button, the top
 * categories list and the recommended products, plus one bindable variable held for the subclass.
 */
public abstract class ButtonListBinding extends ViewDataBinding {
  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView topCategoriesList;

  @NonNull
  public final LinearLayout topCategoriesLayout;

  /**
   * This and progressBarBinding hold bindings of nested layouts, not views. Their views are reached
   * through these objects rather than through this class.
   */
  @NonNull
  public final LoadingListBinding recommendedProductsBinding;

  @NonNull
  public final IconContainerBinding progressBarBinding;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView contactUsText;

  @NonNull
  public final MafTextView errorSorryText;

  /**
   * Protected and bindable, so only the subclass reads or writes it and announces its changes. It
   * starts null because nothing here assigns it.
   */
  @Bindable
  protected CategoriesViewModel itemsState;

  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton actionButton, ImageView headerImage, RecyclerView topCategoriesList,
      LinearLayout topCategoriesLayout, LoadingListBinding recommendedProductsBinding,
      IconContainerBinding progressBarBinding, MafTextView titleText, MafTextView contactUsText,
      MafTextView errorSorryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerImage = headerImage;
    this.topCategoriesList = topCategoriesList;
    this.topCategoriesLayout = topCategoriesLayout;
    this.recommendedProductsBinding = recommendedProductsBinding;
    this.progressBarBinding = progressBarBinding;
    this.titleText = titleText;
    this.contactUsText = contactUsText;
    this.errorSorryText = errorSorryText;
  }
}
