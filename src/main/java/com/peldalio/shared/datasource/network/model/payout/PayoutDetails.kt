/*
 * Serializable payout response that wraps a PayoutData payload and a Status, both nullable and
 * defaulting to null.
 */
package com.peldalio.shared.datasource.network.model.payout

import com.peldalio.shared.datasource.network.model.payment.Status
import kotlinx.serialization.Serializable

@Serializable
data class PayoutDetails(
    val data: PayoutData? = null,
    val status: Status? = null
)
