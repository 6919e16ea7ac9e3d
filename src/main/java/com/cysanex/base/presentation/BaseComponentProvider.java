package com.cysanex.base.presentation;

/**
 * A {@link BaseComponentProviderActivity} whose subclasses name their component type only in their
 * own {@link #getComponent()} override.
 */
public abstract class BaseComponentProvider extends BaseComponentProviderActivity<Object> {
}
