/*
 * Declares one create call that turns a FeatureModule into a ScreenEventHandler.
 */
package app.di11

import app.di12.FeatureModule

interface ScreenFactory {
    fun create(featureModule: FeatureModule): ScreenEventHandler
}
