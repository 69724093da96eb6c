/*
 * Serializable data holder for a payment intent, where every field is nullable and so may be
 * absent.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class PaymentIntent(
    val id: String?,
    val amount: Double?,
    val amountValue: String?,
    val currency: String?,
    val isLive: Boolean?,
    val selectedMethod: String?,
)
