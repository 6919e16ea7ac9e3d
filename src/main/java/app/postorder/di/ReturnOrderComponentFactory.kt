/*
 * Declares create, which builds a ReturnOrderComponent from a MiscModule.
 */
package app.postorder.di

import app.di15.MiscModule

interface ReturnOrderComponentFactory {
    fun create(
        miscModule: MiscModule
    ): ReturnOrderComponent
}
