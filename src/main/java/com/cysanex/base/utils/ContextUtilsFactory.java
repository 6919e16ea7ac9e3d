package com.cysanex.base.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of BaseSharedPreferences from the bound Context; each get() builds a new one
 * over the same preferences file.
 */
public final class ContextUtilsFactory implements Factory<BaseSharedPreferences> {
    private final Provider<Context> contextProvider;

    public ContextUtilsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextUtilsFactory create(Provider<Context> contextProvider) {
        return new ContextUtilsFactory(contextProvider);
    }

    @Override
    public BaseSharedPreferences get() {
        return new BaseSharedPreferences(contextProvider.get());
    }
}
