/*
 * Serializable user record whose snake_case JSON keys map to Kotlin names; every field defaults to
 * null when absent.
 */
package com.peldalio.sdk.android.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User (
    @SerialName("is_superuser")
    val isSuperuser: Boolean? = null,
    val name: String? = null,
    val id: Int? = null,
    val email: String? = null,
    @SerialName("is_org_admin")
    val isOrgAdmin: Boolean? = null
)
