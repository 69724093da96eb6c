/*
 * Immutable snapshot of a load holding data, an AppException or a loading flag; each companion
 * factory sets one of them and leaves the rest at defaults.
 */
package com.peldalio.shared.domain.util

import com.peldalio.shared.errorhandling.AppException

public data class DataState<T>(
    val data: T? = null,
    val error: AppException? = null,
    val isLoading: Boolean = false
) {
    public companion object {

        public fun <T> data(
            data: T? = null
        ): DataState<T> = DataState(data = data, isLoading = false)

        public fun <T> error(
            error: AppException
        ): DataState<T> = DataState(error = error, isLoading = false)

        /**
         * Data and error stay null here, so earlier data is not carried over.
         */
        public fun <T> loading(): DataState<T> = DataState(isLoading = true)
    }
}
