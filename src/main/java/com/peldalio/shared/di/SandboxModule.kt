/*
 * Lazily creates one SandboxUseCase on first access from NetworkModule's sandboxService, then
 * reuses it.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.sandbox.SandboxUseCase

class SandboxModule(private val networkModule: NetworkModule) {

    val sandboxUseCase: SandboxUseCase by lazy { SandboxUseCase(networkModule.sandboxService) }
}
