package app.cart3

/**
 * Sealed, so a `when` over a Failure can be exhaustive. Every case carries a message.
 */
sealed class Failure(val message: String) {
    class ValidationFailure(message: String) : Failure(message)
    class NetworkFailure(message: String) : Failure(message)
    class ServerFailure(message: String) : Failure(message)
    class AuthFailure(message: String) : Failure(message)
    class TimeoutFailure(message: String) : Failure(message)
    class NotFoundFailure(message: String) : Failure(message)
    /**
     * The only case that can be built without a message; it then defaults to "".
     */
    class UnknownFailure(message: String = "") : Failure(message)
    class CacheFailure(message: String) : Failure(message)
    class ParseFailure(message: String) : Failure(message)
}
