/*
 * Holds one payout method entry decoded from JSON by kotlinx.serialization, with snake_case keys
 * mapped to the properties.
 */
package com.peldalio.shared.datasource.network.model.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null, or false for the confirmation
 * flag.
 */
@Serializable
data class PayoutMethodsItem(

	@SerialName("confirmation_required")
	val confirmationRequired: Boolean? = false,

	@SerialName("checkout_icons")
	val checkoutIcons: List<String>? = null,

	@SerialName("payout_method_name")
	val payoutMethodName: String? = null,

	@SerialName("payout_method")
	val payoutMethod: String? = null
)
