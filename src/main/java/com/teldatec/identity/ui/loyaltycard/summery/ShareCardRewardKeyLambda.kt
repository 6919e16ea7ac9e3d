/*
 * Adapts a key function that takes an index and an item into a lookup by index alone.
 */
package com.teldatec.identity.ui.loyaltycard.summery

public class ShareCardRewardKeyLambda<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : Function1<Int, Any?> {
  public override fun invoke(index: Int): Any? = key(index, items[index])
}
