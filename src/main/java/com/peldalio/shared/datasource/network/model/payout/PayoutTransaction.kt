/*
 * Holds one payout transaction as a kotlinx.serialization model, with every field nullable.
 */
package com.peldalio.shared.datasource.network.model.payout

import kotlinx.serialization.Serializable

/**
 * By default, id, date, status and billingData must appear in the input, even as null; absent
 * others become null.
 */
@Serializable
data class PayoutTransaction(
    val id: String?,
    val date: String?,
    val status: String?,
    val payoutMethod: PayoutMethod? = null,
    val maxPayoutAmount:Double? = null,
    val amount: Double? = null,
    val amountCurrency: String? = null,
    val customFields: String? = null,
    val billingData:String?,
    val customMessage: String? = null
)
