/*
 * Describes the payment intent object inside a payment network response and maps its snake_case
 * JSON keys to Kotlin properties. Every property is nullable and defaults to null, so a key
 * missing from the payload decodes as null.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The amount arrives as a string. PaymentInformation exposes it as amountValue, alongside the
 * transaction's own amount.
 */
@Serializable
data class Intent(
    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethodsItem>? = null,
    val amount: String? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    @SerialName("is_live")
    val isLive: Boolean? = null,
    @SerialName("hide_amount_sidebar")
    val hideAmountSidebar: Boolean? = null,
    @SerialName("hide_header")
    val hideHeader: Boolean? = null,
    val id: String? = null,
    @SerialName("form_only")
    val formOnly: Boolean? = null,
    val secret: String? = null,
    val status: String? = null,
    @SerialName("show_steps")
    val showSteps: Boolean? = null
)
