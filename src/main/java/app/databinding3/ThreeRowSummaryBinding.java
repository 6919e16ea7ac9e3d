package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a summary with 3 rows for label/value pairs.
 */
public abstract class ThreeRowSummaryBinding extends ViewDataBinding {
    // Row containers
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;

    // Row 1
    public final MafTextView labelOne;
    public final MafTextView valueOne;

    // Row 2
    public final MafTextView labelTwo;
    public final MafTextView valueTwo;

    // Row 3
    public final MafTextView labelThree;
    public final MafTextView valueThree;

    /**
     * Arguments come in row order: the three row containers first, then the label and value for
     * rows one, two and three. Swapping two views of the same type still compiles, so a wrong
     * order only shows up at runtime.
     */
    protected ThreeRowSummaryBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree,
            MafTextView labelOne, MafTextView valueOne,
            MafTextView labelTwo, MafTextView valueTwo,
            MafTextView labelThree, MafTextView valueThree) {
        super(bindingComponent, root, localFieldCount);

        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
    }
}
