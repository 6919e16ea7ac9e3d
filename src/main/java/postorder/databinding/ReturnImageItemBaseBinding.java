/*
 * Abstract base for a return-image item that exposes its container, issue image, selector image
 * and remove text as fields, each set once by a subclass constructor. The static inflate methods
 * form a chain. The three-argument form supplies DataBindingUtil's default component, and the
 * deprecated four-argument form inflates item_returns_image_not_selected via inflateInternal and
 * casts the result. No bindable variables are declared.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;

public abstract class ReturnImageItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView returnIssueImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectorImage;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView removeText;

    protected ReturnImageItemBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
                                         , androidx.constraintlayout.widget.ConstraintLayout imageContainer
                                         , androidx.appcompat.widget.AppCompatImageView returnIssueImage
                                         , androidx.appcompat.widget.AppCompatImageView selectorImage
                                         , com.jalladex.carrefouruae.landeria.mafviews.MafTextView removeText
    ) {
        // Each field takes the parameter in the same position, and the subclass picks the matching
        // slots: returnIssueImage comes from slot 3 and selectorImage from slot 2.
        super(bindingComponent, root, localFieldCount);
        this.imageContainer = imageContainer;
        this.returnIssueImage = returnIssueImage;
        this.selectorImage = selectorImage;
        this.removeText = removeText;
    }

    @NonNull
    public static ReturnImageItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReturnImageItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ReturnImageItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_returns_image_not_selected, root, attachToRoot, bindingComponent);
    }

}
