/*
 * Empty sealed root type whose subclasses can be declared only in this package and module.
 */
package app.common

sealed class SealedBase
