/*
 * Abstract data binding that exposes eleven views of one layout as public final fields, so callers
 * reach them directly instead of looking them up. A concrete subclass maps the layout and passes
 * each view to the protected constructor. The constructor hands the root and field count to
 * ViewDataBinding and then stores the views. This class holds no variables and no rebinding logic.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.constraintlayout.RoundedConstraintLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MafButton myNotificationButton;

    @NonNull
    public final MafButton errorButton;

    @NonNull
    public final MafTextView noResultFoundText;

    @NonNull
    public final MafTextView queryText;

    @NonNull
    public final MafTextView messageText;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final MafTextView quotesText;

    @NonNull
    public final MafTextView descriptionText;

    @NonNull
    public final RoundedConstraintLayout roundedParent;

    /**
     * Parameters arrive in a different order from the field declarations, starting with
     * roundedParent and ending with quotesText. Subclasses must follow this parameter order. The
     * five MafTextView parameters share one type, so swapping two of them would compile but wire
     * the wrong view to a field.
     */
    protected ButtonLayoutBinding(Object bindingComponent, View root, int fieldCount, @NonNull RoundedConstraintLayout roundedParent,
                                  @NonNull MafButton myNotificationButton, @NonNull ConstraintLayout containerLayout, @NonNull MafButton errorButton, @NonNull ImageView imageIcon, @NonNull LinearLayout messageLayout,
                                  @NonNull MafTextView messageText, @NonNull MafTextView noResultFoundText, @NonNull MafTextView queryText, @NonNull MafTextView descriptionText,
                                  @NonNull MafTextView quotesText) {
        super(bindingComponent, root, fieldCount);
        this.roundedParent = roundedParent;
        this.myNotificationButton = myNotificationButton;
        this.containerLayout = containerLayout;
        this.errorButton = errorButton;
        this.imageIcon = imageIcon;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
        this.noResultFoundText = noResultFoundText;
        this.queryText = queryText;
        this.descriptionText = descriptionText;
        this.quotesText = quotesText;
    }
}
