package com.peldalio.sdk.android

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Interface for classes that need access to PeldaLio SDK's Koin dependency injection container.
 *
 * This interface extends Koin's KoinComponent and overrides the getKoin method
 * to ensure the SDK uses its own Koin application context instead of the global
 * application Koin context.
 *
 * Classes implementing this interface can access SDK dependencies via Koin's
 * inject or get functions.
 */
interface PeldaLioSdkKoinComponent : KoinComponent {

    /**
     * Override the default Koin instance to use the SDK's internal Koin application.
     *
     * This ensures dependencies are resolved from the SDK's DI container rather than
     * the global application Koin context.
     */
    override fun getKoin(): Koin = PeldaLio.koinApplication.koin

}
