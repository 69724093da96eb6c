/*
 * Base error type: errorBody becomes the Throwable message, while errors and throwable are only
 * stored.
 */
package com.peldalio.shared.errorhandling

open class AppException(
    val errors: List<String> = emptyList(),
    val errorBody: String? = null,
    val throwable: Throwable? = null
) : Throwable(errorBody)
