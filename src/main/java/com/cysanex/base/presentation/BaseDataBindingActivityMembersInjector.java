/*
 * Dagger MembersInjector that writes the package-private injector field of
 * BaseDataBindingActivity, which is why it must stay in the same package. injectMembers(instance)
 * calls injectorProvider.get() on every call and hands the value to the static overload.
 */
package com.cysanex.base.presentation;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseDataBindingActivityMembersInjector<B extends ViewDataBinding> implements MembersInjector<BaseDataBindingActivity<B>> {

    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public BaseDataBindingActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    @Override
    public void injectMembers(BaseDataBindingActivity<B> instance) {
        injectMembers(instance, injectorProvider.get());
    }

    /**
     * Lets injection code assign an already resolved injector without going through a Provider.
     */
    public static <B extends ViewDataBinding> void injectMembers(BaseDataBindingActivity<B> instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }
}
