/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package app.payment2

class PaymentEmptyModel
