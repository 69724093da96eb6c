/*
 * Holds a payout intent decoded by kotlinx.serialization from snake_case JSON, with its amount and
 * currency, cap, status, id, payout methods and display flags.
 */
package com.peldalio.shared.datasource.network.model.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a default, so absent keys still decode; a missing is_live or
 * form_only becomes false, but an explicit JSON null yields null.
 */
@Serializable
data class PayoutIntentData(
    val amount: Double? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    @SerialName("is_live")
    val isLive: Boolean? = false,
    @SerialName("max_payout_amount")
    val maxPayoutAmount: Double? = null,
    val id: String? = null,
    @SerialName("form_only")
    val formOnly: Boolean? = false,
    @SerialName("payout_methods")
    val payoutMethods: List<PayoutMethodsItem>? = null,
    val status: String? = null,
    @SerialName("hide_amount_sidebar")
    val hideAmountSidebar: Boolean? = null,
    @SerialName("hide_header")
    val hideHeader: Boolean? = null
)
