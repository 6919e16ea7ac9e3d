/*
 * Binds an Article to a row made of an ImageView, a title MafTextView and a divider inside a
 * ConstraintLayout. The constructor stores the four views once ViewDataBinding is set up.
 * setArticle is abstract and left to a subclass, while getArticle returns the protected field as
 * it stands, which is null until something assigns it.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.data.model.helpcenter.Article;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class HelpArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Protected so the subclass implementing setArticle can assign it; getArticle below reads the
   * same field.
   */
  @Bindable
  protected Article article;

  protected HelpArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView imageView, View dividerView,
      MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return article;
  }
}
