/*
 * Turns one login call into a flow of DataState values: loading first, then either the service
 * response as data or an error state. Anything thrown during the call is caught inside the flow
 * instead of reaching the collector.
 */
package com.peldalio.shared.interacators.auth

import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.AppException
import com.peldalio.shared.errorhandling.NetworkErrorMapper

import kotlinx.coroutines.flow.flow

class AuthUseCase(
    private val authService: AuthService,
) {
    fun login(email: String, password: String): CommonFlow<DataState<AuthResponse>> = flow {
        try {
            emit(DataState.loading())
            val login = authService.login(email, password)
            emit(DataState.data(login))
        } catch (e: Throwable) {
            // An AppException is kept as is; any other Throwable is converted by a new
            // NetworkErrorMapper, so the error state always carries an AppException.
            emit(
                DataState.error(
                    (e as? AppException) ?: NetworkErrorMapper().mapThrowable(e),
                ),
            )
        }
    }.asCommonFlow()
}
