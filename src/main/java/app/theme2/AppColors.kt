package app.theme2

import graphics.ColorFactory

/**
 * Literals are 0xAARRGGBB, with alpha in the top byte; 0xFF is fully opaque.
 */
val gray4F4F4F = ColorFactory.fromLong(0xFF4F4F4F)
val gray6C6C6C = ColorFactory.fromLong(0xFF6C6C6C)
val gray717171 = ColorFactory.fromLong(0xFF717171)
val grayCFCFCF = ColorFactory.fromLong(0xFFCFCFCF)
val grayEAEAEA = ColorFactory.fromLong(0xFFEAEAEA)
val grayDFDFDF = ColorFactory.fromLong(0xFFDFDFDF)
val gray747474 = ColorFactory.fromLong(0xFF747474)
val gray141414 = ColorFactory.fromLong(0xFF141414)
val gray505050 = ColorFactory.fromLong(0xFF505050)
val grayDCDCDC = ColorFactory.fromLong(0xFFDCDCDC)
val grayE6E6E6 = ColorFactory.fromLong(0xFFE6E6E6)
val black = ColorFactory.fromLong(0xFF000000)
val gray252525 = ColorFactory.fromLong(0xFF252525)
val gray4D4D4D = ColorFactory.fromLong(0xFF4D4D4D)
val gray030303 = ColorFactory.fromLong(0xFF030303)
val blue0E5AA7 = ColorFactory.fromLong(0xFF0E5AA7)
/**
 * Same value as blue0E5AA7 but a separate constant; changing one leaves the other as is.
 */
val blue0E5AA7Variant = ColorFactory.fromLong(0xFF0E5AA7)
/**
 * fromInt works because a top byte below 0x80 keeps the literal a positive Int; alpha 0x4D is
 * 77/255, about 30%.
 */
val blue0E5AA7Alpha4D = ColorFactory.fromInt(0x4D0E5AA7)
val blue004280 = ColorFactory.fromLong(0xFF004280)
/**
 * Alpha 0x0D is 13/255, about 5%.
 */
val blue0E5AA7Alpha0D = ColorFactory.fromInt(0x0D0E5AA7)
val gray979797 = ColorFactory.fromLong(0xFF979797)
val gray666666 = ColorFactory.fromLong(0xFF666666)
val maroon891737 = ColorFactory.fromLong(0xFF891737)
val grayF5F5F5 = ColorFactory.fromLong(0xFFF5F5F5)
val grayF9F9F9 = ColorFactory.fromLong(0xFFF9F9F9)
val grayF3F3F3 = ColorFactory.fromLong(0xFFF3F3F3)
val blueECF4FD = ColorFactory.fromLong(0xFFECF4FD)
val blueD7E2EE = ColorFactory.fromLong(0xFFD7E2EE)
val whiteFAFBFD = ColorFactory.fromLong(0xFFFAFBFD)
val creamFFFBF5 = ColorFactory.fromLong(0xFFFFFBF5)
val grayEBEBEB = ColorFactory.fromLong(0xFFEBEBEB)
val grayFAFAFA = ColorFactory.fromLong(0xFFFAFAFA)
val redEE2527 = ColorFactory.fromLong(0xFFEE2527)
val red9A1819 = ColorFactory.fromLong(0xFF9A1819)
val redDD2326 = ColorFactory.fromLong(0xFFDD2326)
val pinkFDF4F4 = ColorFactory.fromLong(0xFFFDF4F4)
val redF34041 = ColorFactory.fromLong(0xFFF34041)
val orangeE3870F = ColorFactory.fromLong(0xFFE3870F)
val redCE3637 = ColorFactory.fromLong(0xFFCE3637)
val teal009688 = ColorFactory.fromLong(0xFF009688)
val green267949 = ColorFactory.fromLong(0xFF267949)
val teal26A599 = ColorFactory.fromLong(0xFF26A599)
val orangeE38611 = ColorFactory.fromLong(0xFFE38611)
val blue157296 = ColorFactory.fromLong(0xFF157296)
val blueF4FBFE = ColorFactory.fromLong(0xFFF4FBFE)
val blueDFE8F2 = ColorFactory.fromLong(0xFFDFE8F2)
val grayF2F5F8 = ColorFactory.fromLong(0xFFF2F5F8)
val greenE9F6F1 = ColorFactory.fromLong(0xFFE9F6F1)
val blueE6F1F4 = ColorFactory.fromLong(0xFFE6F1F4)
val grayE9E9E9 = ColorFactory.fromLong(0xFFE9E9E9)
/**
 * Each Variant or Alt constant repeats an existing value, so editing one never updates its twin.
 */
val grayF3F3F3Variant = ColorFactory.fromLong(0xFFF3F3F3)
val gray666666Variant = ColorFactory.fromLong(0xFF666666)
val blackVariant = ColorFactory.fromLong(0xFF000000)
val blue0E5AA7Alt = ColorFactory.fromLong(0xFF0E5AA7)
val gray2D2D2D = ColorFactory.fromLong(0xFF2D2D2D)
val gray4D4D4DVariant = ColorFactory.fromLong(0xFF4D4D4D)
val grayE5E5E5 = ColorFactory.fromLong(0xFFE5E5E5)
val grayE6E6E6Variant = ColorFactory.fromLong(0xFFE6E6E6)
val grayECECEC = ColorFactory.fromLong(0xFFECECEC)
val blue0A437C = ColorFactory.fromLong(0xFF0A437C)
val grayF4F4F4 = ColorFactory.fromLong(0xFFF4F4F4)
/**
 * Alpha 0x80 is 128/255, about 50%, over black; the literal exceeds Int.MAX_VALUE, so fromLong is
 * used.
 */
val blackAlpha80 = ColorFactory.fromLong(0x80000000)
val orangeE79832 = ColorFactory.fromLong(0xFFE79832)
val beigeF7E0C2 = ColorFactory.fromLong(0xFFF7E0C2)
/**
 * Alpha 0xB3 is 179/255, about 70%.
 */
val blueECF4FDAlphaB3 = ColorFactory.fromLong(0xB3ECF4FD)
val blue1A4F9B = ColorFactory.fromLong(0xFF1A4F9B)
val grayDCDCDCVariant = ColorFactory.fromLong(0xFFDCDCDC)
val beigeFCEECF = ColorFactory.fromLong(0xFFFCEECF)
val teal009688Variant = ColorFactory.fromLong(0xFF009688)
val redDD2326Variant = ColorFactory.fromLong(0xFFDD2326)
val red901719 = ColorFactory.fromLong(0xFF901719)
val gray252525Variant = ColorFactory.fromLong(0xFF252525)
val grayFAFAFAVariant = ColorFactory.fromLong(0xFFFAFAFA)
val grayF5F5F5Variant = ColorFactory.fromLong(0xFFF5F5F5)
val gray2C2C2C = ColorFactory.fromLong(0xFF2C2C2C)
val gray505050Variant = ColorFactory.fromLong(0xFF505050)
val black000408 = ColorFactory.fromLong(0xFF000408)
val red = ColorFactory.fromLong(0xFFFF0000)
val grayCACACA = ColorFactory.fromLong(0xFFCACACA)
val grayA0A0A0 = ColorFactory.fromLong(0xFFA0A0A0)
val grayEAEAEAVariant = ColorFactory.fromLong(0xFFEAEAEA)
val white = ColorFactory.fromLong(0xFFFFFFFF)
val grayC3C3C3 = ColorFactory.fromLong(0xFFC3C3C3)
val blue6C8DAE = ColorFactory.fromLong(0xFF6C8DAE)
val green3ABA71 = ColorFactory.fromLong(0xFF3ABA71)
val green319E60 = ColorFactory.fromLong(0xFF319E60)
val blueC2D5E8 = ColorFactory.fromLong(0xFFC2D5E8)
val gray141414Variant = ColorFactory.fromLong(0xFF141414)
val grayDCDCDCAlt = ColorFactory.fromLong(0xFFDCDCDC)
val grayF4F4F4Variant = ColorFactory.fromLong(0xFFF4F4F4)
val gray999999 = ColorFactory.fromLong(0xFF999999)
val grayE5E5E5Variant = ColorFactory.fromLong(0xFFE5E5E5)
val grayE9EAED = ColorFactory.fromLong(0xFFE9EAED)
val green3ABA71Variant = ColorFactory.fromLong(0xFF3ABA71)
val green319E60Variant = ColorFactory.fromLong(0xFF319E60)
val grayF2F2F2 = ColorFactory.fromLong(0xFFF2F2F2)
val grayDADADA = ColorFactory.fromLong(0xFFDADADA)
val gray505050Alt = ColorFactory.fromLong(0xFF505050)
/**
 * Alpha 0x76 is 118/255, about 46%.
 */
val redDD2326Alpha76 = ColorFactory.fromInt(0x76DD2326)
val grayFAFAFB = ColorFactory.fromLong(0xFFFAFAFB)
val pinkF1ABAE = ColorFactory.fromLong(0xFFF1ABAE)
val yellowFFE8B8 = ColorFactory.fromLong(0xFFFFE8B8)
val orangeE3870FVariant = ColorFactory.fromLong(0xFFE3870F)
val pinkFAC8C8 = ColorFactory.fromLong(0xFFFAC8C8)
val blue749AC8 = ColorFactory.fromLong(0xFF749AC8)
val blueE7EFF7 = ColorFactory.fromLong(0xFFE7EFF7)
val blueE9EFF5 = ColorFactory.fromLong(0xFFE9EFF5)
val blueF3F7FB = ColorFactory.fromLong(0xFFF3F7FB)
val grayF7F8F9 = ColorFactory.fromLong(0xFFF7F8F9)
/**
 * Alpha 0x0E is 14/255, about 5%, over RGB 5AA70D.
 */
val green5AA70DAlpha0E = ColorFactory.fromInt(0x0E5AA70D)
val blueF0F3F7 = ColorFactory.fromLong(0xFFF0F3F7)
