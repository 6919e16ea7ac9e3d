/*
 * Dependency-injection entry point that injects members into the given Application.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.di

import android.app.Application

interface PdpModuleComponent {
    fun inject(app: Application)
}
