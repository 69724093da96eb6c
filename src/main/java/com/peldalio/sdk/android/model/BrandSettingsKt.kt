/*
 * Maps the network brand settings model onto BrandSettings field by field. A null model yields
 * null, and null fields stay null.
 */
@file:JvmName("BrandSettingsKt")

package com.peldalio.sdk.android.model

import com.peldalio.shared.datasource.network.model.BrandSettingsModel

internal fun BrandSettingsModel?.toBrandSettings(): BrandSettings? {
    return this?.let {
        BrandSettings(
            brandPrimaryColor = it.brandPrimaryColor,
            brandAccentColor = it.brandAccentColor,
            icon = it.icon,
            privacyPolicy = it.privacyPolicy,
            termsOfService = it.termsOfService,
            hideHeader = it.hideHeader,
            hideAmountSidebar = it.hideAmountSidebar,
        )
    }
}
