/*
 * Request body for completing a transaction; cardType and secureId default to empty, so callers
 * that skip them must pass transactionType by name.
 */
package com.jalladex.carrefouruae.api.mpgs.model.transaction

class MPGSTransactionBody(var amount: String,
                          var currency: String,
                          var sessionId: String?,
                          var cardType: String = "",
                          var secureId: String = "",
                          var transactionType: String)
