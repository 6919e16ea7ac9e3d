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
    public final MafButton button;

    @NonNull
    public final MafButton button2;

    @NonNull
    public final MafTextView cardSubtitle;

    @NonNull
    public final MafTextView cardTitle;

    @NonNull
    public final MafTextView discountLabel;

    @NonNull
    public final ConstraintLayout groceryContainerLayout;

    @NonNull
    public final LinearLayout groceryDeliveryTextView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final MafTextView origPrice;

    @NonNull
    public final MafTextView productPrice;

    @NonNull
    public final RoundedConstraintLayout roundedParent;

    /**
     * Fields are filled by parameter position, not by parameter name. leftActionButtonsContainer
     * becomes groceryDeliveryTextView, cardTitle becomes discountLabel, productPrice becomes
     * cardTitle, origPrice becomes productPrice, groceryDeliveryTextView becomes origPrice, and
     * root2 becomes groceryContainerLayout.
     */
    protected ButtonLayoutBinding(Object bindingComponent, View root, int fieldCount, @NonNull RoundedConstraintLayout roundedParent,
                                  @NonNull MafButton button, @NonNull ConstraintLayout root2, @NonNull MafButton button2, @NonNull ImageView imageIcon, @NonNull LinearLayout leftActionButtonsContainer,
                                  @NonNull MafTextView cardTitle, @NonNull MafTextView cardSubtitle, @NonNull MafTextView productPrice, @NonNull MafTextView origPrice,
                                  @NonNull MafTextView groceryDeliveryTextView) {
        super(bindingComponent, root, fieldCount);
        this.roundedParent = roundedParent;
        this.button = button;
        this.groceryContainerLayout = root2;
        this.button2 = button2;
        this.imageIcon = imageIcon;
        this.groceryDeliveryTextView = leftActionButtonsContainer;
        this.discountLabel = cardTitle;
        this.cardSubtitle = cardSubtitle;
        this.cardTitle = productPrice;
        this.productPrice = origPrice;
        this.origPrice = groceryDeliveryTextView;
    }
}
