/*
 * Request body for the 3-D Secure enrollment check; only sessionId may be null.
 */
package com.jalladex.carrefouruae.api.mpgs.model.mpgs_3d_secure

class MPGS3DSecureBody(var amount: String, var cardType: String,
                       var currency: String, var paymentTransactionType: String, var sessionId: String?)
