package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding for the category dropdown: a frame with the parent category and sub-category
 * texts; the fields are final, so the views set here never change.
 */
public abstract class FrameTitlesBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final MafTextView parentCategoryText;
    public final MafTextView subCategoryText;

    protected FrameTitlesBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, MafTextView parentCategoryText, MafTextView subCategoryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.parentCategoryText = parentCategoryText;
        this.subCategoryText = subCategoryText;
    }
}
