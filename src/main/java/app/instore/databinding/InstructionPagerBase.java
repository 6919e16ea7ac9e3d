/*
 * Exposes a ViewPager2 as the binding's only view and inflates the instruction layout through the
 * data binding framework. inflate supplies the default DataBindingComponent and delegates to
 * inflateInternal, which inflates R.layout.instruction_layout under root and casts the binding the
 * framework returns.
 */
package app.instore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalladex.carrefour.instore.style.R;

public abstract class InstructionPagerBase extends ViewDataBinding {

    public final ViewPager2 pager;

    protected InstructionPagerBase(Object dc, View root, int localFieldCount, ViewPager2 pager) {
        super(dc, root, localFieldCount);
        this.pager = pager;
    }

    public static InstructionPagerBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InstructionPagerBase inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dc) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ((InstructionPagerBase) inflateInternal(inflater, R.layout.instruction_layout, root, attachToRoot, dc));
    }
}
