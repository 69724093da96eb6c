/*
 * Wraps the given message as the only entry of an AppException error list.
 */
package com.peldalio.shared.errorhandling.errortype

import com.peldalio.shared.errorhandling.AppException

internal class NoConnectionException(
    errorCode: Int,
    message: String,
) : AppException(
    errors = listOf(message),
)
