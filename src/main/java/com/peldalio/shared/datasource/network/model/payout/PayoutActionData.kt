/*
 * Serializable pairing of a payout transaction and an optional redirect; transaction has no
 * default value, while redirect falls back to null.
 */
package com.peldalio.shared.datasource.network.model.payout

import com.peldalio.shared.datasource.network.model.Redirect
import kotlinx.serialization.Serializable

@Serializable
data class PayoutActionData(
    val transaction: PayoutTransactionData?,
    val redirect: Redirect? = null
)
