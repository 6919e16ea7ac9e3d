/*
 * Keeps a mutable running total that add shifts by a signed delta.
 */
package app.counter

data class DeltaCounter(
    var count : Int = 0
){
    fun add(delta : Int){
        this.count += delta
    }
}
