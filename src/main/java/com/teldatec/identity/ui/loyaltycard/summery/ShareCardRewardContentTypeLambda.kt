/*
 * Gives each item index a null content type, after reading that index from items.
 */
package com.teldatec.identity.ui.loyaltycard.summery

public class ShareCardRewardContentTypeLambda(
    private val items: List<*>,
) : Function1<Int, Any?> {
  public override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
