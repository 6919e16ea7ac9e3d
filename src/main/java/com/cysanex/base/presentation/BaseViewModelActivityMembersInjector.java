/*
 * Holds only a static helper that writes the package-private injector field of
 * BaseViewModelActivity, so it must stay in that class's package; instances keep no state.
 */
package com.cysanex.base.presentation;

import androidx.databinding.ViewDataBinding;

import dagger.android.DispatchingAndroidInjector;
import injectors.TypeInjector;

import com.cysanex.base.viewmodel.DataViewModel;

public final class BaseViewModelActivityMembersInjector<B extends ViewDataBinding,VM  extends DataViewModel> implements TypeInjector<BaseViewModelActivity<B,VM>> {

    public BaseViewModelActivityMembersInjector() {
    }

    public static <B extends ViewDataBinding,VM  extends DataViewModel> void injectMembers(BaseViewModelActivity<B,VM> instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }
}
