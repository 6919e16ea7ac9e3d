/*
 * Lists the two sheet sections, Main and Footer.
 */
package checkout.view

enum class SheetSection {
    Main, Footer
}
