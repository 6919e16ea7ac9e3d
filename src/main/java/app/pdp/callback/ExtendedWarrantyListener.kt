/*
 * Adds a notice that warranty details were shown to the warranty selection callbacks.
 */
package app.pdp.callback

interface ExtendedWarrantyListener : WarrantySelectionListener {
    fun onWarrantyDetailsShown()
}
