/*
 * Abstract binding that exposes an icon, a primary and a secondary button, and their container
 * from one layout. A subclass maps the inflated views and passes them to the protected
 * constructor, which forwards the component, root and observed-field count to ViewDataBinding and
 * keeps each view in a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

abstract
public class ButtonBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MafButton primaryButton;
    @NonNull
    public final MafButton secondaryButton;
    @NonNull
    public final LinearLayout buttonContainer;

    protected ButtonBarBinding( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable ImageView iconView, @Nullable MafButton primaryButton, @Nullable MafButton secondaryButton, @Nullable LinearLayout buttonContainer) 
    {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
    }

}
