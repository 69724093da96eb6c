package com.peldalio.shared.domain.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A wrapper class for a flow that can be collected with a plain callback.
 */
public class CommonFlow<T : Any>(private val origin: Flow<T>) : Flow<T> by origin {

    /**
     * With no scope given, a new Main-dispatcher scope is made that no caller can cancel, so the
     * collection runs until the flow completes.
     */
    public fun collectCommon(scope: CoroutineScope? = null, callback: (T) -> Unit) {
        this.onEach {
            callback(it)
        }.launchIn(scope ?: CoroutineScope(Dispatchers.Main))
    }
}
