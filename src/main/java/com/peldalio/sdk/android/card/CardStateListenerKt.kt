/*
 * Converts a domain CardState into the public CardStatus that CardViewModel publishes.
 */
@file:JvmName("CardStateListenerKt")

package com.peldalio.sdk.android.card

import com.peldalio.shared.domain.model.CardState

internal fun CardState.toCardStatus(): CardStatus {
    return when (this) {
        is CardState.Success -> {
            CardStatus.Success(cardResult.toCardResult())
        }

        is CardState.Failed -> {
            CardStatus.Failed(cardResult.toCardResult())
        }

        is CardState.Error -> {
            CardStatus.Error(errors = errors)
        }

        else -> {
            CardStatus.Unknown
        }
    }
}
