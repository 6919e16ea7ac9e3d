/*
 * Abstract binding for the wallets_transactions_tabs layout that exposes a frame, a TabLayout and
 * a ViewPager2 as final fields. inflate builds it with the default binding component and no
 * parent, so the root is not attached and gets no layout parameters from a parent.
 */
package app.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teldatec.features.payment.R;

public abstract class TransactionsTabsBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    
    protected TransactionsTabsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static TransactionsTabsBinding inflate(LayoutInflater inflater) {
        return TransactionsTabsBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated public static TransactionsTabsBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallets_transactions_tabs, null, false, component);
    }
}
