/*
 * Abstract binding for the digital leaflet coach mark layout, exposing an icon, title and
 * description, two step layouts, an arrow icon, a divider and four step texts. inflate supplies
 * the default binding component and calls inflateWithComponent, which inflates that layout with
 * ViewDataBinding.inflateInternal and casts the result to this type. The concrete subclass fills
 * the fields through the protected constructor, and since no variables are declared, callers work
 * with the view fields directly.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

abstract
public class SysaRixCoachMarkBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView descriptionText;
    @NonNull
    public final LinearLayout firstStepLayout;
    @NonNull
    public final LinearLayout secondStepLayout;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final MafTextView stepOneText;
    @NonNull
    public final MafTextView stepTwoText;
    @NonNull
    public final MafTextView stepThreeText;
    @NonNull
    public final MafTextView stepFourText;

    /**
     * Eleven views arrive in a fixed order, and several share a type (four MafTextView step texts,
     * two LinearLayout steps, two AppCompatImageView icons). A change in order still compiles but
     * binds the wrong views.
     */
    protected SysaRixCoachMarkBinding( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable AppCompatImageView iconView, @Nullable MafTextView titleText, @Nullable MafTextView descriptionText, @Nullable LinearLayout firstStepLayout, @Nullable LinearLayout secondStepLayout, @Nullable AppCompatImageView arrowIcon, @Nullable View divider, @Nullable MafTextView stepOneText, @Nullable MafTextView stepTwoText, @Nullable MafTextView stepThreeText, @Nullable MafTextView stepFourText) 
    {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.firstStepLayout = firstStepLayout;
        this.secondStepLayout = secondStepLayout;
        this.arrowIcon = arrowIcon;
        this.divider = divider;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.stepThreeText = stepThreeText;
        this.stepFourText = stepFourText;
    }

    @NonNull
    public static SysaRixCoachMarkBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Passes DataBindingUtil's default component, so callers need not supply one.
        return SysaRixCoachMarkBinding.inflateWithComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @Nullable
    public static SysaRixCoachMarkBinding inflateWithComponent( LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent)
    {
        // The cast holds only if the binding that inflateInternal returns for this layout extends
        // this class.
        return ( SysaRixCoachMarkBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.digital_leaflet_coach_mark, root, attachToRoot, bindingComponent );
    }

}
