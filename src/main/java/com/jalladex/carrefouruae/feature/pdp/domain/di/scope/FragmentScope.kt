/*
 * javax.inject scope; bindings marked with it share one instance per fragment-scoped component.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
