/*
 * Lists five payment outcomes; Gson matches the JSON status string to these names.
 */
package app.lorletix.model

enum class PaymentStatus {
    SUCCESS,
    PENDING,
    FAILED,
    REJECTED,
    DECLINED
}
