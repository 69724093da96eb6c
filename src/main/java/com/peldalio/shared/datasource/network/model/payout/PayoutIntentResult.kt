/*
 * Serializable bundle of a payout's intent, transaction and brand settings, each of which may be
 * null.
 */
package com.peldalio.shared.datasource.network.model.payout

import com.peldalio.shared.datasource.network.model.BrandSettingsModel
import kotlinx.serialization.Serializable

@Serializable
data class PayoutIntentResult(
    val intent: PayoutIntent?,
    val transaction: PayoutTransaction?,
    val brandSettings: BrandSettingsModel?
)
