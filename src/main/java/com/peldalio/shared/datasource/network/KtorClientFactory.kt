/*
 * Builds the Ktor HttpClient on the Android engine that the shared network layer uses. JSON bodies
 * go through a kotlinx serializer that ignores unknown keys. Full request and response logging is
 * installed only when enableLogs is true. A response validator turns each ResponseException into
 * an error from NetworkErrorMapper: it decodes the body as NetworkApiErrorResponseModel, flattens
 * its errors list to strings and throws the mapped result.
 */
package com.peldalio.shared.datasource.network

import com.peldalio.shared.errorhandling.NetworkApiErrorResponseModel
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.ResponseException
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging
import io.ktor.client.engine.android.Android
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class KtorClientFactory {

    fun build(enableLogs: Boolean): HttpClient {
        // The JSON feature and the error handler share one Json instance, so error bodies with
        // extra fields also decode.
        val jsonSerializer = Json {
            ignoreUnknownKeys = true
        }
        val kotlinSerializer = KotlinxSerializer(jsonSerializer)

        return HttpClient(Android) {
            if (enableLogs) {
                install(Logging) {
                    level = LogLevel.ALL
                }
            }

            install(JsonFeature) {
                serializer = kotlinSerializer
            }

            HttpResponseValidator {
                handleResponseException { responseException ->
                    if (responseException !is ResponseException) return@handleResponseException

                    val bodyAsString = responseException.response.receive<ByteArray>().decodeToString()
                    val savedError = jsonSerializer.decodeFromString<NetworkApiErrorResponseModel>(
                        bodyAsString
                    )

                    // Each object element becomes one string that joins its string-valued fields
                    // with ", ". For example, {"field":"email","msg":"invalid","n":3} gives
                    // "email, invalid". Non-object elements are dropped, and an absent list yields
                    // an empty one.
                    val errors = (savedError.error?.errors ?: emptyList()).map { element ->
                        if (element is JsonObject) {
                            element.entries.map { entry ->
                                // Check if the value is a string
                                val value = entry.value
                                if (value is JsonPrimitive && value.isString) {
                                    value.content
                                } else {
                                    null
                                }
                            }.filterNotNull().joinToString()
                        } else {
                            null
                        }
                    }.filterNotNull()

                    // The mapped error is thrown in place of the original exception, which is
                    // passed along as throwable.
                    throw NetworkErrorMapper()
                        .mapServerError(
                            errorCode = savedError.error?.code,
                            defaultMessage = savedError.error?.message,
                            errors = errors,
                            throwable = responseException
                        )
                }
            }
        }
    }
}
