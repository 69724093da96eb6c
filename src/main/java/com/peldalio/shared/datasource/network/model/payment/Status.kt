/*
 * Holds a status code and message. Missing keys decode as code 0 and a null message.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class Status(
    val code: Int? = 0,
    val message: String? = null,
)
