package app.di.factory

import javax.inject.Singleton

import app.injection.members.NowOrderSummaryHostFragment

/**
 * Each method fills the injected fields of the fragment it receives.
 */
@Singleton
interface ViewInjector {

    fun inject(nowOrderSummaryHostFragment: NowOrderSummaryHostFragment)


}
