package com.cysanex.base.presentation;

import androidx.databinding.ViewDataBinding;

import dagger.android.DispatchingAndroidInjector;
import injectors.TypeInjector;

public final class BaseDataBindingActivityMembersInjector<B extends ViewDataBinding> implements TypeInjector<BaseDataBindingActivity<B>> {

    public BaseDataBindingActivityMembersInjector() {
    }

    /**
     * Assigns the injector directly with no null check.
     */
    public static <B extends ViewDataBinding> void injectMembers(BaseDataBindingActivity<B> instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }
}
