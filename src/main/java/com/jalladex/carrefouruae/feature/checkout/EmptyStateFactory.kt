/*
 * Supplies a fresh empty state object on every call.
 */
package com.jalladex.carrefouruae.feature.checkout

import states.EmptyState

internal object EmptyStateFactory : () -> EmptyState {
    override fun invoke() = EmptyState()
}
