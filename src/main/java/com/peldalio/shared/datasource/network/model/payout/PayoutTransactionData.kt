/*
 * Holds one payout transaction decoded from JSON by kotlinx.serialization, where a missing key
 * leaves its property at the null default.
 */
package com.peldalio.shared.datasource.network.model.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Snake_case JSON keys map through SerialName. Billing data, custom fields and external action
 * messages stay raw JSON elements, so their inner shape is not checked at decode time. Created
 * stays an unparsed string.
 */
@Serializable
data class PayoutTransactionData(

    @SerialName("billing_data")
    val billingData: JsonObject? = null,

    val amount: Double? = null,

    @SerialName("custom_message")
    val customMessage: String? = null,


    @SerialName("external_action_message")
    val externalActionMessage: List<JsonElement>? = null,


    val created: String? = null,

    @SerialName("custom_fields")
    val customFields: JsonObject? = null,

    @SerialName("amount_currency")
    val amountCurrency: String? = null,

    @SerialName("max_payout_amount")
    val maxPayoutAmount: Double? = null,

    @SerialName("payout_method_name")
    val payoutMethodName: String? = null,

    val id: String? = null,

    val status: String? = null,
)
