/*
 * Converts decoded brand settings into the model, copying each field unchanged.
 */
@file:JvmName("BrandSettingsDataKt")

package com.peldalio.shared.datasource.network.model

import kotlin.jvm.JvmName

/**
 * The two visibility flags come from the caller, not the data; hideAmountSideBar feeds
 * hideAmountSidebar.
 */
fun BrandSettingsData.toModel(hideHeader: Boolean?, hideAmountSideBar: Boolean?) =
    BrandSettingsModel(
        brandPrimaryColor = brandPrimaryColor,
        brandAccentColor = brandAccentColor,
        icon = icon,
        privacyPolicy = privacyPolicy,
        termsOfService = termsOfService,
        hideHeader = hideHeader,
        hideAmountSidebar = hideAmountSideBar,
    )
