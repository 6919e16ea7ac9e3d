/*
 * Holds final references to the views of an order tracking layout. These are a MotionLayout, the
 * order status and order number texts, the arriving-in, arriving-soon and customer-support rows
 * with their texts, a delivery progress bar, a cancel-order text and the root LinearLayout. The
 * class declares no bindable variables and no setters, and the protected constructor is the only
 * place the fields are set, so a subclass must supply every view.
 */
package postorder.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class OrderTrackingBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout arrivingInLayout;

    @NonNull
    public final LinearLayout arrivingSoonLayout;

    @NonNull
    public final LinearLayout customerSupportLayout;

    /**
     * Exposed as a MotionLayout; this class only holds the reference and starts no transitions.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final MafTextView cancelOrderText;

    @NonNull
    public final MafTextView arrivingSoonText;

    @NonNull
    public final MafTextView orderNumberText;

    @NonNull
    public final MafTextView orderStatusText;

    @NonNull
    public final MafTextView arrivingTimeText;

    @NonNull
    public final ProgressBar deliveryProgressBar;

    @NonNull
    public final MafTextView customerSupportNumberText;

    /**
     * The root is a public field of this class, so the implementation clears its tag through this
     * field instead of keeping a private copy.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Parameter order differs from field order and the implementation passes slots by position, so
     * reordering here means reordering the casts there; e.g. the fifth view argument is the
     * ProgressBar, filled from slot 10.
     */
    protected OrderTrackingBinding2(Object component, View view, int numBindings,
            @NonNull LinearLayout arrivingInLayout,
            @NonNull LinearLayout arrivingSoonLayout,
            @NonNull LinearLayout customerSupportLayout,
            @NonNull MotionLayout motionLayout,
            @NonNull ProgressBar deliveryProgressBar,
            @NonNull LinearLayout rootLayout,
            @NonNull MafTextView arrivingSoonText,
            @NonNull MafTextView arrivingTimeText,
            @NonNull MafTextView cancelOrderText,
            @NonNull MafTextView customerSupportNumberText,
            @NonNull MafTextView orderNumberText,
            @NonNull MafTextView orderStatusText) {
        super(component, view, numBindings);
        this.arrivingInLayout = arrivingInLayout;
        this.arrivingSoonLayout = arrivingSoonLayout;
        this.customerSupportLayout = customerSupportLayout;
        this.motionLayout = motionLayout;
        this.cancelOrderText = cancelOrderText;
        this.arrivingSoonText = arrivingSoonText;
        this.orderNumberText = orderNumberText;
        this.orderStatusText = orderStatusText;
        this.arrivingTimeText = arrivingTimeText;
        this.deliveryProgressBar = deliveryProgressBar;
        this.customerSupportNumberText = customerSupportNumberText;
        this.rootLayout = rootLayout;
    }
}
