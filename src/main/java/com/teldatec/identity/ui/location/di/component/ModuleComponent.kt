/*
 * Factory for CountrySelectorComponent: plus builds the subcomponent from the two module instances
 * passed in.
 */
package com.teldatec.identity.ui.location.di.component

import com.teldatec.identity.ui.location.di.module.CountrySelectorModule
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule

interface ModuleComponent {
    fun plus(countrySelectorModule: CountrySelectorModule, switchCountryModule: SwitchCountryModule): CountrySelectorComponent
}
