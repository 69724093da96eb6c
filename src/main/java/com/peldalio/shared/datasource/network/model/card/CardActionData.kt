/*
 * Carries the status string that toCardState reads to pick a card outcome.
 */
package com.peldalio.shared.datasource.network.model.card

import kotlinx.serialization.Serializable

@Serializable
data class CardActionData(
    val status: String? = null,
)
