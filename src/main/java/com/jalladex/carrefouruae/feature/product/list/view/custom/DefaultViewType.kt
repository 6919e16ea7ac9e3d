/*
 * A single shared object, deriving from SortFilterUtils, that AddRemoveProductViewFactory assigns
 * to each new view.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

object DefaultViewType : SortFilterUtils()
