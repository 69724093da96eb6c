/*
 * Serializable payment method record whose JSON keys are the camelCase property names; absent
 * fields decode as null.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    val checkoutIcons: List<String>? = null,
    val paymentMethodName: String? = null,
    val paymentMethod: String? = null
)
