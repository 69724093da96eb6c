/*
 * Models a payment transaction as a kotlinx.serialization class for JSON exchanged over the
 * network.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Every property is nullable and defaults to null, so a payload that leaves out any key still
 * decodes. Billing data, custom fields, form answers and action messages stay as raw JSON trees
 * rather than typed fields.
 */
@Serializable
data class Transaction(
    @SerialName("billing_data")
    val billingData: JsonObject? = null,
    val amount: Double? = null,
    @SerialName("external_action_message")
    val externalActionMessage: List<JsonElement>? = null,
    val created: String? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    val id: String? = null,
    @SerialName("payment_method_name")
    val paymentMethodName: String? = null,
    val status: String? = null,
    @SerialName("custom_fields")
    val customFields: JsonObject? = null,
    @SerialName("custom_form_answers")
    val customFormAnswers: JsonObject? = null,
)
