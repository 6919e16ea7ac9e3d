/*
 * Declares the injector that supplies dependencies to BaseCoreActivity and AppComponentHolder.
 */
package app.core

import app.base.AppComponentHolder
import core.base.BaseCoreActivity
import dagger.android.AndroidInjector

interface ActivityInjector : AndroidInjector<BaseCoreActivity> {

    fun inject(appComponentHolder: AppComponentHolder)
}
