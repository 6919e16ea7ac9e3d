/*
 * Holds the spending threshold above which totals switch to compact formatting.
 */
@file:JvmName("RewardCalResponseKt")

package com.teldatec.identity.domain.loyaltycard.cardsummary

const val numberLimitFormatting = 10000
