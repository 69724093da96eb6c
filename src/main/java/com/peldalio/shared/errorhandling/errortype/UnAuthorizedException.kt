/*
 * Wraps the given message as a one-entry AppException error list and passes the given throwable on
 * to AppException.
 */
package com.peldalio.shared.errorhandling.errortype

import com.peldalio.shared.errorhandling.AppException

internal class UnAuthorizedException(
    errorCode: Int,
    message: String,
    throwable: Throwable,
) : AppException(
    errors = listOf(message),
    throwable = throwable,
)
