/*
 * Holds one static int field named for a drawable; the private constructor prevents instantiation
 * from outside the class.
 */
package androidx.appcompat.resources;

public final class R$drawable {
    public static int abc_vector_test = 0x7f0805a3;
    private R$drawable() {}
}
