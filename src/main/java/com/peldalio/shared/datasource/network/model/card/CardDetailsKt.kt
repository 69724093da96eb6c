/*
 * Turns a decoded card response into a domain CardState, chosen from the action status string.
 */
@file:JvmName("CardDetailsKt")

package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.domain.model.CardState

/**
 * Matching is exact and case-sensitive, so "successful" or a null data, actionData or status gives
 * CardState.Unknown.
 */
internal fun CardDetails.toCardState(): CardState =
    when (data?.actionData?.status) {
        "SUCCESSFUL" ->
            CardState.Success(toCardIntentResult())
        "INLINE_FAILED", "FAILED" ->
            CardState.Failed(toCardIntentResult())
        else -> CardState.Unknown
    }
