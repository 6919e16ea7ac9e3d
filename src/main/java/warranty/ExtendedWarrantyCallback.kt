/*
 * Lets the host activity hear that an extended warranty was added.
 */
package warranty

interface ExtendedWarrantyCallback {
    fun onExtendedWarrantyChanged()
}
