/*
 * Holds shared constants, among them a comma-grouped number pattern in DecimalFormat style.
 */
package app.format

class PriceFormat {

    companion object{
         val pattern: String = "#,###,###"
         private val newLabel: String = "new"
    }
}
