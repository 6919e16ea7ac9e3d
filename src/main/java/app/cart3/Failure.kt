/*
 * Gives callers one closed set of error kinds, each carrying a message, so a when over Failure can
 * cover every case without an else branch. The subclasses add no fields or behaviour, so only the
 * type tells them apart.
 */
package app.cart3

sealed class Failure(val message: String) {
    class ValidationFailure(message: String) : Failure(message)
    class NetworkFailure(message: String) : Failure(message)
    class ServerFailure(message: String) : Failure(message)
    class AuthFailure(message: String) : Failure(message)
    class TimeoutFailure(message: String) : Failure(message)
    class NotFoundFailure(message: String) : Failure(message)
    /**
     * This is the only subclass that can be built without passing a message; it then uses the
     * default.
     */
    class UnknownFailure(message: String = "") : Failure(message)
    class CacheFailure(message: String) : Failure(message)
    class ParseFailure(message: String) : Failure(message)

    // Order-creation failures, by the error subject the order service answers with.
    class QuickCommerceFailure(message: String) : Failure(message)
    class ExpressFailure(message: String) : Failure(message)
    class DeliveryFailure(message: String) : Failure(message)
    class OrderFailure(message: String) : Failure(message)
    class PaymentValidationFailure(message: String) : Failure(message)
    class PaymentFailure(message: String) : Failure(message)
    class ClickAndCollectFailure(message: String) : Failure(message)
    class StandardFailure(message: String) : Failure(message)
}
