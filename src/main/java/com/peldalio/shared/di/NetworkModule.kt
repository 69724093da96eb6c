/*
 * Creates the three network services lazily, so each one is built on first access and then reused
 * for later reads. Every service gets its own HttpClient from a fresh KtorClientFactory. All three
 * share the same environment and the same rule for the build flag.
 */
package com.peldalio.shared.di

import com.peldalio.shared.datasource.network.KtorClientFactory
import com.peldalio.shared.datasource.network.services.AuthServiceImpl
import com.peldalio.shared.datasource.network.services.PaymentServiceImpl
import com.peldalio.shared.datasource.network.services.SandboxServiceImpl
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.util.Environment

class NetworkModule(
    private val environment: Environment,
    private val enableLogs: Boolean
) {

    /**
     * The flag passed to build is true for Staging whatever enableLogs says; for any other
     * environment it equals enableLogs, so a non-Staging environment with enableLogs false passes
     * false.
     */
    val paymentService: PaymentService by lazy {
        PaymentServiceImpl(
            environment,
            KtorClientFactory().build(
                environment == Environment.Staging || enableLogs
            )
        )
    }
    val authService: AuthService by lazy {
        AuthServiceImpl(
            environment,
            KtorClientFactory().build(
                environment == Environment.Staging || enableLogs
            )
        )
    }

    val sandboxService: SandboxService by lazy {
        SandboxServiceImpl(
            environment,
            KtorClientFactory().build(
                environment == Environment.Staging || enableLogs
            )
        )
    }
}
