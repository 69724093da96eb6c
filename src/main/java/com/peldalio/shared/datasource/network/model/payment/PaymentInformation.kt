package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, "data" has no default, so its key must be present, even if null.
 */
@Serializable
data class PaymentInformation(
    val data: Data?,
    val status: Status? = null
)
