/*
 * Flattens CardDetails into a CardIntentResult: the intent id, the action status, and brand
 * settings combined with the intent's hide flags.
 */
@file:JvmName("CardIntentResultKt")

package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.toModel

internal fun CardDetails.toCardIntentResult(): CardIntentResult =
    CardIntentResult(
        id = data?.cardIntent?.id,
        status = data?.actionData?.status,
        brandSettings =
            if (data != null && data.brandSettings != null) {
                // Header flag first, then amount sidebar flag
                data.brandSettings.toModel(
                    data.cardIntent?.hideHeader,
                    data.cardIntent?.hideAmountSidebar,
                )
            } else {
                // Missing data or brand settings gives null here, so the hide flags are dropped
                // too.
                null
            },
    )
