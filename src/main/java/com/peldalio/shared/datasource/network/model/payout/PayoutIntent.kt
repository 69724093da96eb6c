/*
 * Serializable payout intent whose fields are all nullable, with amounts held as Double.
 */
package com.peldalio.shared.datasource.network.model.payout

import kotlinx.serialization.Serializable

/**
 * Only maxPayoutAmount has a default, so by default only it may be omitted.
 */
@Serializable
data class PayoutIntent(
    val id: String?,
    val amount: Double?,
    val amountCurrency: String?,
    val isLive: Boolean?,
    val maxPayoutAmount: Double? = null,
)
