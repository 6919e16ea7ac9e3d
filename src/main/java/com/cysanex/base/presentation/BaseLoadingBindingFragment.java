/*
 * Combines LoadingBindingFragment with the ScreenLifecycle interface, adding no members of its
 * own.
 */
package com.cysanex.base.presentation;

import androidx.databinding.ViewDataBinding;

import screen.ScreenLifecycle;

public abstract class BaseLoadingBindingFragment<B extends ViewDataBinding> extends LoadingBindingFragment<B> implements ScreenLifecycle {

}
