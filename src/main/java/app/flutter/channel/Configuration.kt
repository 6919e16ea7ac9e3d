/*
 * Configuration carries a flat set of optional user, device, locale, location and pricing settings
 * across the Flutter message channel as a positional list. fromList rebuilds an instance by
 * reading fixed indexes 0 through 31, and toList writes the same fields back in the same order.
 * The constructor, fromList and toList must stay aligned, so adding, removing or reordering a
 * field means changing all three together.
 */
package app.flutter.channel

/**
 * Every property is nullable with a null default, so an instance can be built from any subset of
 * values, and a missing value stays null rather than becoming an empty string or zero.
 */
data class Configuration (
  val baseUrl: String? = null,
  val userId: String? = null,
  val firstName: String? = null,
  val lastName: String? = null,
  val email: String? = null,
  val phoneNumber: String? = null,
  val isLoggedIn: Boolean? = null,
  val hashedEmail: String? = null,
  val guid: String? = null,
  val isLoyaltyMember: Boolean? = null,
  val isNewUser: Boolean? = null,
  val anonymousToken: String? = null,
  val deviceId: String? = null,
  val osVersion: String? = null,
  val environment: String? = null,
  val isRTL: Boolean? = null,
  val areacode: String? = null,
  val latitude: String? = null,
  val longitude: String? = null,
  val posInfo: String? = null,
  val storeId: String? = null,
  val appVersion: String? = null,
  val timestamp: String? = null,
  val deviceType: String? = null,
  val hybrisToken: String? = null,
  val token: String? = null,
  val countryCode: String? = null,
  val languageCode: String? = null,
  val currency: String? = null,
  val currencyDecimal: Long? = null,
  val lbpToUsdRate: Double? = null,
  val intent: String? = null
) {
  companion object {
    /**
     * Expects a list of at least 32 entries: a shorter list throws IndexOutOfBoundsException, and
     * a slot of the wrong type throws ClassCastException at its cast. A null slot yields a null
     * property. For currencyDecimal, an Int slot such as 2 is widened to 2L, while a Long or null
     * passes through unchanged.
     */
    fun fromList(__pigeon_list: List<Any?>): Configuration {
      val baseUrl = __pigeon_list[0] as String?
      val userId = __pigeon_list[1] as String?
      val firstName = __pigeon_list[2] as String?
      val lastName = __pigeon_list[3] as String?
      val email = __pigeon_list[4] as String?
      val phoneNumber = __pigeon_list[5] as String?
      val isLoggedIn = __pigeon_list[6] as Boolean?
      val hashedEmail = __pigeon_list[7] as String?
      val guid = __pigeon_list[8] as String?
      val isLoyaltyMember = __pigeon_list[9] as Boolean?
      val isNewUser = __pigeon_list[10] as Boolean?
      val anonymousToken = __pigeon_list[11] as String?
      val deviceId = __pigeon_list[12] as String?
      val osVersion = __pigeon_list[13] as String?
      val environment = __pigeon_list[14] as String?
      val isRTL = __pigeon_list[15] as Boolean?
      val areacode = __pigeon_list[16] as String?
      val latitude = __pigeon_list[17] as String?
      val longitude = __pigeon_list[18] as String?
      val posInfo = __pigeon_list[19] as String?
      val storeId = __pigeon_list[20] as String?
      val appVersion = __pigeon_list[21] as String?
      val timestamp = __pigeon_list[22] as String?
      val deviceType = __pigeon_list[23] as String?
      val hybrisToken = __pigeon_list[24] as String?
      val token = __pigeon_list[25] as String?
      val countryCode = __pigeon_list[26] as String?
      val languageCode = __pigeon_list[27] as String?
      val currency = __pigeon_list[28] as String?
      val currencyDecimal = __pigeon_list[29].let { if (it is Int) it.toLong() else it as Long? }
      // Unlike currencyDecimal, no number conversion happens here, so this slot must already hold
      // a Double or null for the cast to succeed.
      val lbpToUsdRate = __pigeon_list[30] as Double?
      val intent = __pigeon_list[31] as String?
      return Configuration(baseUrl, userId, firstName, lastName, email, phoneNumber, isLoggedIn, hashedEmail, guid, isLoyaltyMember, isNewUser, anonymousToken, deviceId, osVersion, environment, isRTL, areacode, latitude, longitude, posInfo, storeId, appVersion, timestamp, deviceType, hybrisToken, token, countryCode, languageCode, currency, currencyDecimal, lbpToUsdRate, intent)
    }
  }
  /**
   * Returns the properties in constructor order, from index 0 for baseUrl to index 31 for intent,
   * matching the indexes fromList reads. Because of that match, Configuration.fromList(c.toList())
   * rebuilds an equal instance.
   */
  fun toList(): List<Any?> {
    return listOf(
      baseUrl,
      userId,
      firstName,
      lastName,
      email,
      phoneNumber,
      isLoggedIn,
      hashedEmail,
      guid,
      isLoyaltyMember,
      isNewUser,
      anonymousToken,
      deviceId,
      osVersion,
      environment,
      isRTL,
      areacode,
      latitude,
      longitude,
      posInfo,
      storeId,
      appVersion,
      timestamp,
      deviceType,
      hybrisToken,
      token,
      countryCode,
      languageCode,
      currency,
      currencyDecimal,
      lbpToUsdRate,
      intent,
    )
  }
}
