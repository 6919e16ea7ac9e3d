/*
 * Gson-mapped reserved points text, parsed to Double once, on first read.
 */
package loyalty

import com.google.gson.annotations.SerializedName

class ReservedPoints(@SerializedName("reserved_points") val reservedPoints: String) {

    val parsedValue by lazy { reservedPoints.toDouble() }
}
