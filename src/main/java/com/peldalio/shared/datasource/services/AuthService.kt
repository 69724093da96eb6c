/*
 * Declares the suspending login call, which returns an AuthResponse.
 */
package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.auth.AuthResponse

interface AuthService {

    suspend fun login(email: String, password: String): AuthResponse
}
