/*
 * Holds an optional redirect URL and strategy, both null when absent from decoded input.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Redirect(
    val redirect_url: String? = null,
    val redirect_strategy:String? = null
)
