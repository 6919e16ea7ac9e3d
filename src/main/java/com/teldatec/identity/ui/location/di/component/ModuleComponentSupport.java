/*
 * Declares an empty final class with no members of its own.
 */
package com.teldatec.identity.ui.location.di.component;

public final class ModuleComponentSupport {

}
