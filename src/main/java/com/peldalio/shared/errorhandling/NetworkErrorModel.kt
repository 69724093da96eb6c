/*
 * Serializable error payload: a required integer code, an optional message and an optional raw
 * JSON array of errors.
 */
package com.peldalio.shared.errorhandling

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
data class NetworkErrorModel(
    val code: Int,
    val message: String?,
    val errors: JsonArray?,
)
