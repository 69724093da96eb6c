/*
 * Holds brand settings plus header and sidebar visibility flags, built by toModel.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

/**
 * Serialized keys are the camelCase property names, unlike the snake_case input.
 */
@Serializable
data class BrandSettingsModel(
    val brandPrimaryColor: String? = null,
    val brandAccentColor: String? = null,
    val icon: String? = null,
    val privacyPolicy: String? = null,
    val termsOfService: String? = null,
    val hideHeader: Boolean? = null,
    val hideAmountSidebar: Boolean? = null,
)
