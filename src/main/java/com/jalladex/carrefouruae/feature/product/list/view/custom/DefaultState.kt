/*
 * Declares one shared DefaultState object built on SortFilterUtils.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

object DefaultState : SortFilterUtils()
