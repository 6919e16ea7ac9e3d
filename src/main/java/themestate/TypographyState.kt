package themestate

/**
 * The state of the express ("now") delivery service that [app.tokens.Typography] carries: the
 * states the delivery-slot response gives it (see app.deliveryslot.DeliverySlotRepository), and
 * unknown before any response.
 */
enum class TypographyState {
    UNKNOWN_STATE,
    SERVICE_ACTIVE,
    SERVICE_OFFLINE,
    SERVICE_BUSY
}
