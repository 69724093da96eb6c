/*
 * Serializable payout payload that maps snake_case keys such as selected_method onto camelCase
 * properties through SerialName, and nests the intent and action data.
 */
package com.peldalio.shared.datasource.network.model.payout

import com.peldalio.shared.datasource.network.model.BrandSettingsData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except intent defaults to null, so those keys may be missing from the input;
 * intent alone has no default.
 */
@Serializable
data class PayoutData(
    @SerialName("selected_method") val selectedMethod: String? = null,
    @SerialName("brand_settings") val brandSettings: BrandSettingsData? = null,
    @SerialName("next_action") val nextAction: String? = null,
    val intent: PayoutIntentData?,
    @SerialName("action_data") val actionData: PayoutActionData? = null
)
