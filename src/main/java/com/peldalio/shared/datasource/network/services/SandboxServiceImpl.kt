/*
 * Fetches the sandbox demo intents with one authenticated GET through the injected Ktor client,
 * which deserializes the response body into a DemoIntentResponse.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url

class SandboxServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient
) : SandboxService {

    override suspend fun getDemoIntents(token: String?): DemoIntentResponse {
        return httpClient.get<DemoIntentResponse> {
            header("Authorization", "Bearer $token")
            // The path is joined to baseUrl with no separator, so the final URL depends on how
            // baseUrl itself ends.
            url("${environment.baseUrl}d/sandbox/demo-intents/")
        }
    }
}
