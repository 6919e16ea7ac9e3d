package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the e-receipt transaction summary: date and time, served by and transaction id
 * rows, each with its value text and its label.
 */
public abstract class ThreeRowSummaryBinding extends ViewDataBinding {
    // Row containers
    public final RelativeLayout dateTimeLayout;
    public final RelativeLayout servedByLayout;
    public final RelativeLayout transIdLayout;

    // Row 1
    public final MafTextView dateTimeText;
    public final MafTextView dateTimeLabel;

    // Row 2
    public final MafTextView servedByText;
    public final MafTextView servedByLabel;

    // Row 3
    public final MafTextView transIdText;
    public final MafTextView transIdLabel;

    /**
     * Arguments come in row order: the three row containers first, then the value text and label
     * of the date and time, served by and transaction id rows. Swapping two views of the same type still compiles, so a wrong
     * order only shows up at runtime.
     */
    protected ThreeRowSummaryBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout dateTimeLayout, RelativeLayout servedByLayout, RelativeLayout transIdLayout,
            MafTextView dateTimeText, MafTextView dateTimeLabel,
            MafTextView servedByText, MafTextView servedByLabel,
            MafTextView transIdText, MafTextView transIdLabel) {
        super(bindingComponent, root, localFieldCount);

        this.dateTimeLayout = dateTimeLayout;
        this.servedByLayout = servedByLayout;
        this.transIdLayout = transIdLayout;
        this.dateTimeText = dateTimeText;
        this.dateTimeLabel = dateTimeLabel;
        this.servedByText = servedByText;
        this.servedByLabel = servedByLabel;
        this.transIdText = transIdText;
        this.transIdLabel = transIdLabel;
    }
}
