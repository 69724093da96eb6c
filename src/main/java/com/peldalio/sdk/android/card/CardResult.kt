/*
 * Carries a card intent's id, status and brand settings; every field may be null.
 */
package com.peldalio.sdk.android.card

import android.os.Parcelable
import com.peldalio.sdk.android.model.BrandSettings
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the parcel code that CardStatus reuses.
 */
@Parcelize
@Serializable
data class CardResult(
    val id: String?,
    val status: String?,
    val brandSettings: BrandSettings?
) : Parcelable
