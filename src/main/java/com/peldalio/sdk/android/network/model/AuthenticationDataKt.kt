/*
 * Converts an auth response into SDK user and token models.
 */
@file:JvmName("AuthenticationDataKt")

package com.peldalio.sdk.android.network.model

import com.peldalio.shared.datasource.network.model.auth.AuthResponse

fun AuthResponse.toAuthData(): AuthenticationData? {
    val user = data?.user?.let {
        User(it.isSuperuser, it.name, it.id, it.email, it.isOrgAdmin)
    }
    val token = data?.token?.let {
        AuthToken(it.access, it.refresh)
    }
    // Null data gives null; present data with a missing user or token still yields an object
    // holding nulls.
    return if (data != null) {
        AuthenticationData(user, token)
    } else {
        null
    }
}
