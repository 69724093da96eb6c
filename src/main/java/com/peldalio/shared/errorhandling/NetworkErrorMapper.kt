/*
 * Turns failures into AppException subtypes along two independent routes: mapServerError chooses
 * by a numeric error code, and mapThrowable by the kind of throwable and, for a Ktor
 * ResponseException, its HTTP status. Neither method keeps state, and they share only the
 * companion constants.
 */
package com.peldalio.shared.errorhandling

import com.peldalio.shared.errorhandling.errortype.NoConnectionException
import com.peldalio.shared.errorhandling.errortype.TimeOutException
import com.peldalio.shared.errorhandling.errortype.UnAuthorizedException
import com.peldalio.shared.errorhandling.errortype.UnexpectedException
import io.ktor.client.features.ResponseException
import io.ktor.http.HttpStatusCode

class NetworkErrorMapper {

    /**
     * Only errorCode 30001 yields UnAuthorizedException. Any other value, null included, yields a
     * plain AppException, where defaultMessage is not used and a null errors list becomes empty.
     */
    fun mapServerError(
        errorCode: Int?,
        defaultMessage: String? = null,
        errors: List<String>? = emptyList(),
        errorBody: String? = null,
        throwable: Throwable
    ): AppException {
        return when (errorCode) {
            // For example, errorCode 30001 with a null defaultMessage gives an
            // UnAuthorizedException carrying the fixed fallback text.
            UNAUTHORIZED -> UnAuthorizedException(
                errorCode = UNAUTHORIZED,
                message = defaultMessage ?: "The application has encountered an unknown error",
                throwable = throwable
            )
            else -> AppException(
                errors = errors ?: emptyList(),
                errorBody = errorBody,
                throwable = throwable
            )
        }
    }

    fun mapThrowable(throwable: Throwable): AppException {
        // Only a ResponseException is branched on its response status. Every other throwable becomes UNEXPECTED
        // (-102).
        return if (throwable is ResponseException) {
            when (throwable.response.status) {
                // A 503 status maps to NO_CONNECTION (-101). Like the timeout branch, it does not
                // pass the throwable on.
                HttpStatusCode.ServiceUnavailable ->
                    NoConnectionException(
                        NO_CONNECTION,
                        "Can't connect to the internet, check your connection and try again"
                    )
                HttpStatusCode.InternalServerError ->
                    UnexpectedException(
                        UNEXPECTED,
                        "The application has encountered an unknown error ${throwable.message} - ${throwable.response}",
                        throwable
                    )
                // A 504 status maps to TIME_OUT (-100). A 500 and any other status get UNEXPECTED
                // with the throwable attached.
                HttpStatusCode.GatewayTimeout ->
                    TimeOutException(
                        TIME_OUT,
                        "Looks like the server is taking too long to respond, please try again later  ${throwable.message} - ${throwable.response}"
                    )
                else ->
                    UnexpectedException(
                        UNEXPECTED,
                        "The application has encountered an unknown error  ${throwable.message} - ${throwable.response}",
                        throwable
                    )
            }
        } else {
            // There is no response here, so the message shows the throwable's cause instead.
            UnexpectedException(
                UNEXPECTED,
                "The application has encountered an unknown error  ${throwable.message} - ${throwable.cause}",
                throwable
            )
        }

    }

    /**
     * 30001 is compared against the caller's errorCode, and the negative values are codes set on
     * exceptions built here.
     */
    companion object {
        private const val UNAUTHORIZED = 30001
        private const val TIME_OUT = -100
        private const val NO_CONNECTION = -101
        private const val UNEXPECTED = -102
    }
}
