package com.jalladex.persistence.data.product.contract

/**
 * Every field is nullable; callers must handle any of them being absent.
 */
interface DietaryContract {
    val domain: String?
    val attributeCode: String?
    val attributeDescription: String?
    val description: Map<String, String>?
    val iconUrl: String?
}
