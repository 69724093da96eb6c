/*
 * Groups three optional item lists, payment, payout and card, each null when absent from the
 * input.
 */
package com.peldalio.shared.datasource.network.model.sandbox

import kotlinx.serialization.Serializable

@Serializable
data class DemoIntentData(
    val payment: List<DemoIntentItem>? = null,
    val payout: List<DemoIntentItem>? = null,
    val card: List<DemoIntentItem>? = null,
)
