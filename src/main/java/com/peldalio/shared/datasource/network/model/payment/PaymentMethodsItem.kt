/*
 * Same fields as PaymentMethod, but SerialName maps each property to a snake_case JSON key.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a null default, so a response that leaves out any of these keys still decodes.
 */
@Serializable
data class PaymentMethodsItem(
    @SerialName("checkout_icons")
    val checkoutIcons: List<String>? = null,
    @SerialName("payment_method_name")
    val paymentMethodName: String? = null,
    @SerialName("payment_method")
    val paymentMethod: String? = null
)
