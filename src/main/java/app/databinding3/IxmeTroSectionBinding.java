/*
 * Abstract binding for a section layout made of nested bindings: four ImageConstraintBinding
 * selectors and two LoadingListBinding panels. It also holds a button container and two text
 * views. A concrete subclass assigns every reference once through the protected constructor.
 * Because the selectors and panels are bindings, callers reach their inner views through those
 * objects.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class IxmeTroSectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageConstraintBinding firstSelector;
    @NonNull
    public final ImageConstraintBinding secondSelector;
    @NonNull
    public final ImageConstraintBinding thirdSelector;
    @NonNull
    public final ImageConstraintBinding fourthSelector;
    @NonNull
    public final LoadingListBinding firstPanel;
    @NonNull
    public final LoadingListBinding secondPanel;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView footerText;

    /**
     * The four selectors share one type, and so do the two panels, so their positions are the only
     * thing that tells them apart. Passing them out of order compiles but swaps which field holds
     * which included layout.
     */
    protected IxmeTroSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageConstraintBinding firstSelector, ImageConstraintBinding secondSelector
            , ImageConstraintBinding thirdSelector, ImageConstraintBinding fourthSelector
            , LoadingListBinding firstPanel, LoadingListBinding secondPanel
            , LinearLayout buttonContainer, MafTextView titleText, MafTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSelector = firstSelector;
        this.secondSelector = secondSelector;
        this.thirdSelector = thirdSelector;
        this.fourthSelector = fourthSelector;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
        this.footerText = footerText;
    }



}
