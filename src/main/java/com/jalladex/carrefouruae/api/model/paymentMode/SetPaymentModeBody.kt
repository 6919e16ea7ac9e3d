/*
 * Request body wrapping a single non-null payment mode string.
 */
package com.jalladex.carrefouruae.api.model.paymentMode

class SetPaymentModeBody(var paymentMode: String)
