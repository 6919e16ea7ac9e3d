package app.math.unsigned

/**
 * Represents a sextuple of values.
 */
data class Sextuple<A, B, C, D, E, F>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
    val e: E,
    val f: F)
