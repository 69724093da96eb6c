/*
 * Forwards an access token to the sandbox use case and returns its flow of demo intents without
 * changing it.
 */
package com.peldalio.sdk.android.network

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.SandboxModule
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.util.Environment

class DemoIntentUseCase {
    /**
     * Built lazily on first use, against production; each instance creates its own.
     */
    private val networkModule by lazy { NetworkModule(Environment.Production, false) }
    private val sandboxModule by lazy { SandboxModule(networkModule) }

    fun getDemoIntents(accessToken: String): CommonFlow<DataState<DemoIntentResponse>> =
        sandboxModule.sandboxUseCase.getDemoIntents(accessToken)

}
