// Stand-in for Google Play's advertising-id service (an ad service, not rebuilt here): a Binder that
// answers the service's two transactions with the id and limit flag it was given. install() tells
// Robolectric to hand it to whoever binds the service's intent, and reports the Play Store as installed.
package com.peldalio.standin

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Parcel
import org.robolectric.Shadows.shadowOf

class AdvertisingIdService(private val advertisingId: String, private val limitAdTracking: Boolean) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != GET_ID && code != IS_LIMITED) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        reply!!.writeNoException()
        if (code == GET_ID) reply.writeString(advertisingId) else reply.writeInt(if (limitAdTracking) 1 else 0)
        return true
    }

    fun install(application: Application) {
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
            Intent(ACTION).setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "AdvertisingIdService"),
            this,
        )
    }

    companion object {
        const val ACTION = "com.google.android.gms.ads.identifier.service.START"
        const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
        private const val GET_ID = 1
        private const val IS_LIMITED = 2
    }
}
