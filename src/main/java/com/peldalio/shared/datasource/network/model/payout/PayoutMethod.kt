/*
 * Serializable payout method option whose fields are all nullable and default to null when absent.
 */
package com.peldalio.shared.datasource.network.model.payout

import kotlinx.serialization.Serializable

@Serializable
data class PayoutMethod(
    val checkoutIcons: List<String>? = null,
    val payoutMethodName: String? = null,
    val payoutMethod: String? = null,
    val confirmationRequired: Boolean? = null
)
