package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.auth.AuthResponse

interface AuthService {

    /**
     * Both values go straight to the auth backend.
     */
    suspend fun login(temp: String, type: String): AuthResponse
}
