/*
 * Abstract base with two Int fields exposed as plain Java fields and one abstract method.
 */
package m8

import kotlin.jvm.JvmField
import q8.g_2

public abstract class a_2(@JvmField public final val a: Int, @JvmField public final val b: Int) {
    public abstract fun a(target: g_2)
}
