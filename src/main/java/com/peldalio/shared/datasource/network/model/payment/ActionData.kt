/*
 * Serializable holder for an optional transaction and redirect; each defaults to null, so payloads
 * that omit either key still decode.
 */
package com.peldalio.shared.datasource.network.model.payment

import com.peldalio.shared.datasource.network.model.Redirect
import kotlinx.serialization.Serializable

@Serializable
data class ActionData(
    val transaction: Transaction? = null,
    val redirect: Redirect? = null
)
