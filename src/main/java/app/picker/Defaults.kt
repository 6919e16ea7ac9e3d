/*
 * Supplies fallback values for nullable primitives, plus a list reorder that returns a new list.
 */
package app.picker

fun Boolean?.toBooleanOrFalse() =
  this ?: false

fun Boolean?.toBooleanOrTrue() =
  this ?: true

fun Int?.toIntOrZero() =
  this ?: 0

fun Long?.toLongOrZero() =
  this ?: 0L

fun Float?.toFloatOrZero() =
  this ?: 0f

fun Double?.toDoubleOrZero() =
  this ?: 0.0

/**
 * Example: [a,b,c].moveItem(a, 2) removes a to give [b,c], then inserts a at 2, giving [b,c,a].
 */
fun <T> List<T>.moveItem(item: T, toIndex: Int): List<T> {
  val from = indexOf(item)
  if(from == -1) return this
  return toMutableList().apply {
    removeAt(from)
    add(toIndex, item)
  }
}
