/*
 * Wraps the sandbox service's demo-intent call in a flow of DataState values, so a failure reaches
 * collectors as an Error state instead of ending the flow with an exception.
 */
package com.peldalio.shared.interacators.sandbox

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.AppException
import com.peldalio.shared.errorhandling.NetworkErrorMapper

import kotlinx.coroutines.flow.flow

class SandboxUseCase(
    private val sandboxService: SandboxService,
) {
    /**
     * Emits Loading first, then either the demo intents or an Error state.
     */
    fun getDemoIntents(token: String): CommonFlow<DataState<DemoIntentResponse>> = flow {
        try {
            emit(DataState.loading())
            emit(DataState.data(sandboxService.getDemoIntents(token)))
        } catch (e: Throwable) {
            // Loading has already been emitted when the service call fails, so collectors see
            // Loading then Error. An AppException is passed on as it is, and any other throwable
            // goes through NetworkErrorMapper.
            emit(
                DataState.error(
                    (e as? AppException) ?: NetworkErrorMapper().mapThrowable(e),
                ),
            )
        }
    }.asCommonFlow()
}
