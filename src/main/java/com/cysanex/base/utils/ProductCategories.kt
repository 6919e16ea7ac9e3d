/*
 * Lists the three product category keys: food, nonfood and express.
 */
package com.cysanex.base.utils

object ProductCategories{
    val categories=listOf("food","nonfood","express")
}
