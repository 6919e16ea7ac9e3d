/*
 * Dagger subcomponent that joins the country-selector and switch-country modules and injects their
 * bindings into the selector activity and two fragments.
 */
package com.teldatec.identity.ui.location.di.component

import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule
import com.teldatec.identity.ui.location.fragment.CountryAndLanguageSelectorFragment
import com.teldatec.identity.ui.location.fragment.SelectCountryFragment
import dagger.Subcomponent
import injection.AppComponent

@Subcomponent(
    modules = [
        CountrySelectorModule::class,
        SwitchCountryModule::class
    ]
)
/**
 * Extending AppComponent exposes the inherited provision methods from this subcomponent too.
 */
interface CountrySelectorComponent : AppComponent {
    fun inject(fragment: CountryAndLanguageSelectorFragment)
    fun inject(fragment: SelectCountryFragment)
    fun inject(countryAndLanguageSelectorActivity: CountryAndLanguageSelectorActivity)
}
