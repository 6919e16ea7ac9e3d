/*
 * Dagger module that binds BrazeCountrySelectRepo to a new BrazeCountrySelectRepoImp. It has no
 * scope, so each injection gets its own instance.
 */
package com.teldatec.identity.ui.location.di.component

import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo
import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepoImp
import dagger.Module
import dagger.Provides

@Module
class BrazeCountrySelectRepoModule {
    @Provides
    fun  getCountrySelectBrazeModule() : BrazeCountrySelectRepo = BrazeCountrySelectRepoImp()
}
