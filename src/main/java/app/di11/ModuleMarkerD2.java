/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.di11;

public final class ModuleMarkerD2 {}
