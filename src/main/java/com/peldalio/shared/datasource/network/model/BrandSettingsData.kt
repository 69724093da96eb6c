/*
 * Decodes brand settings from snake_case JSON keys; every field is nullable and stays null when
 * its key is absent.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lacks the header and sidebar flags that toModel supplies.
 */
@Serializable
data class BrandSettingsData(
    @SerialName(value = "brand_primary_color")
    val brandPrimaryColor: String? = null,
    @SerialName(value = "brand_accent_color")
    val brandAccentColor: String? = null,
    val icon: String? = null,
    @SerialName(value = "privacy_policy")
    val privacyPolicy: String? = null,
    @SerialName(value = "terms_of_service")
    val termsOfService: String? = null,
)
