/*
 * Holds one payment transaction for kotlinx serialization. All seven fields are nullable, and none
 * has a default value.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class PaymentTransaction(
    val id: String?,
    val date: String?,
    val status: String?,
    val paymentMethod: PaymentMethod?,
    val billingData: String?,
    val customFields: String?,
    val customFormAnswers: String?,
)
