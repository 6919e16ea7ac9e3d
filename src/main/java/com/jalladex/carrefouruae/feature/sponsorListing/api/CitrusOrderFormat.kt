/*
 * Request body that wraps the list of orders sent to the sponsored order report endpoint.
 */
package com.jalladex.carrefouruae.feature.sponsorListing.api

data class CitrusOrderFormat(val orders: List<Order>)
