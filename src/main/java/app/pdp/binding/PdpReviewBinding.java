/*
 * Groups the review section's views as final public fields: title and count texts, a rating number
 * view, a review view and a comment view. The protected constructor hands the binding component,
 * root and local field count to ViewDataBinding, then stores each view once. Subclasses must
 * supply the views in the constructor's parameter order, which matches the field order.
 */
package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpReviewView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.RatingNumberView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ReviewCommentView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class PdpReviewBinding extends ViewDataBinding {

    public final MafTextView titleView;

    public final RatingNumberView ratingView;

    public final MafTextView reviewCountView;

    public final PdpReviewView reviewView;

    public final ReviewCommentView commentView;

    protected PdpReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MafTextView titleView, RatingNumberView ratingView,
                               MafTextView reviewCountView, PdpReviewView reviewView,
                               ReviewCommentView commentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.ratingView = ratingView;
        this.reviewCountView = reviewCountView;
        this.reviewView = reviewView;
        this.commentView = commentView;
    }

}
