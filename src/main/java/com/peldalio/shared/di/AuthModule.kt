/*
 * Lazily creates one AuthUseCase on first access from NetworkModule's authService.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.auth.AuthUseCase

class AuthModule(private val networkModule: NetworkModule) {
    val authUseCase: AuthUseCase by lazy { AuthUseCase(networkModule.authService) }
}
