/*
 * Wraps any flow of non-null values in CommonFlow for callback collection.
 */
package com.peldalio.shared.domain.util

import kotlinx.coroutines.flow.Flow

public fun <T : Any> (Flow<T>).asCommonFlow(): CommonFlow<T> {
    return CommonFlow(this)
}
