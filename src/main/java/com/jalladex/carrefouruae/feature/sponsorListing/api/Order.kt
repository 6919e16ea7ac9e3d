/*
 * One reported order: its id, date, session id and purchased items.
 */
package com.jalladex.carrefouruae.feature.sponsorListing.api

data class Order(
    val id: String,
    val orderDate: String,
    val orderItems: List<OrderItem>,
    val sessionId: String
)
