package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding exposing a frame and two titles; the fields are final, so the views set here never
 * change.
 */
public abstract class FrameTitlesBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final MafTextView firstTitle;
    public final MafTextView secondTitle;

    protected FrameTitlesBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, MafTextView firstTitle, MafTextView secondTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }
}
