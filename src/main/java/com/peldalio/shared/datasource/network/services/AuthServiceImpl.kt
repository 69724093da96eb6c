/*
 * Sends the user's email and password as a JSON login request to the configured server and returns
 * the reply decoded as an AuthResponse.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.datasource.network.model.auth.LoginRequest
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders

internal class AuthServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient
) : AuthService {

    override suspend fun login(
        email: String,
        password: String,
    ): AuthResponse = httpClient.post {
        body = LoginRequest(email, password)
        // Marks the body as JSON so that the LoginRequest object is sent in that format.
        header(HttpHeaders.ContentType, "application/json")
        // No slash is inserted between the base URL and the path, so baseUrl must end with one;
        // for example, a base of "/api/" yields "/api/users/login/".
        url("${environment.baseUrl}users/login/")
    }

}
