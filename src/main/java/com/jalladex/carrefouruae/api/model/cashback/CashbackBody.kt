/*
 * Request body that carries the redeemed cashback amount as a string.
 */
package com.jalladex.carrefouruae.api.model.cashback

class CashbackBody(var redeemedAmount: String)
