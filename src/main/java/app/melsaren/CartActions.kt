package app.melsaren

/**
 * Marks a screen or holder that the product lists hand on as their cart listener; the lists keep it
 * and pass it to their items, which call it through [MelsaRen].
 */
interface CartActions
