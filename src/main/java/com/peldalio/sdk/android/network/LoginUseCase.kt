/*
 * Passes email and password to the auth use case and returns its flow of login results as is.
 */
package com.peldalio.sdk.android.network

import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.di.AuthModule
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.util.Environment

class LoginUseCase {
    private val networkModule by lazy { NetworkModule(Environment.Production, false) }
    /**
     * Lazily built, so both modules are created on the first login call, not at construction.
     */
    private val authModule by lazy { AuthModule(networkModule) }

    fun login(email: String, password: String): CommonFlow<DataState<AuthResponse>> =
        authModule.authUseCase.login(email, password)

}
