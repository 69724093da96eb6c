/*
 * Card intent outcomes as a sealed set: success or failure with the result, unknown, or a list of
 * error messages.
 */
package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.card.CardIntentResult

sealed class CardState {
    class Success(val cardResult: CardIntentResult) : CardState()
    class Failed(val cardResult: CardIntentResult) : CardState()
    object Unknown : CardState()
    class Error(val errors: List<String>) : CardState()
}
