package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding of item_article_question: one help center question (an article's title) in a section's
 * list.
 */
public abstract class QuestionBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView questionText;

  protected QuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionText = questionText;
  }
}
