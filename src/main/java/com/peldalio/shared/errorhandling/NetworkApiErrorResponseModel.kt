/*
 * Serializable error response wrapper in which the JSON key "status" fills the nullable error
 * field.
 */
package com.peldalio.shared.errorhandling

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkApiErrorResponseModel(
    @SerialName("status") val error: NetworkErrorModel?,
)
