/*
 * Bundles an intent, its transaction and brand settings into one serializable result, and any of
 * the three may be null.
 */
package com.peldalio.shared.datasource.network.model.payment

import com.peldalio.shared.datasource.network.model.BrandSettingsModel
import kotlinx.serialization.Serializable

@Serializable
data class PaymentIntentResult(
    val intent: PaymentIntent?,
    val transaction: PaymentTransaction?,
    val brandSettings: BrandSettingsModel?,
)
