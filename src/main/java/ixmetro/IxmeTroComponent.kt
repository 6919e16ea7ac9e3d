package ixmetro

import di.AppComponent

interface IxmeTroComponent : AppComponent {
    /**
     * Creates a IxmeTroView from the supplied IxmeTroModule.
     */
    fun createIxmeTroView(module: IxmeTroModule): IxmeTroView
}
