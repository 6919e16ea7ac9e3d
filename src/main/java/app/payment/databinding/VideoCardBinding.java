/*
 * Declares an abstract binding that only exposes the views of a video card layout: its container,
 * a progress bar, a title, a video view and the card itself. It defines no variables, so its
 * constructor just passes the views through to the public fields.
 */
package app.payment.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class VideoCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final CardView cardView;

    /**
     * The views arrive already resolved from the inflated layout; this constructor only stores
     * them in the public final fields.
     */
    protected VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ProgressBar progressBar
        , MafTextView titleText
        , VideoView videoView
        , CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.videoView = videoView;
        this.cardView = cardView;
    }
}
