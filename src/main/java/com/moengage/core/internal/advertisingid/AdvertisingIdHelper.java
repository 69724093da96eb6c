/*
 * Reads the advertising identifier and limit-ad-tracking value by binding to the Play services
 * advertising-ID service and making raw binder transactions. fetchAdvertisingInfo binds with a
 * PlayServiceConnection and waits in takeBinder until onServiceConnected hands over the binder
 * through a one-slot queue. It wraps that binder in AdvertisingIdService, which runs transaction 1
 * for the id string and transaction 2 for the tracking value. It then unbinds in a finally block.
 */
package com.moengage.core.internal.advertisingid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.moengage.core.internal.utils.CoreUtils;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Helper for reading advertisingId/limitAdTracking from Google Play Service.
 */
public class AdvertisingIdHelper {
    /**
     * Queries Google Play Service for advertising Identifier and returns it as a {@link AdvertisingInfo}
     *
     * @param context Context
     */
    public static AdvertisingInfo fetchAdvertisingInfo(Context context)
            throws PackageManager.NameNotFoundException, RemoteException, IOException,
            InterruptedException {
        // takeBinder blocks until the connection callback arrives, and that callback is delivered
        // on the main thread by default, so waiting on the main thread could stall it
        // indefinitely.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        // check if play store exists
        context.getPackageManager().getPackageInfo("com.android.vending", 0);

        PlayServiceConnection serviceConnection = new PlayServiceConnection();
        Intent intent = new Intent(
                "com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // When bindService returns false, no connection is made and control falls through to the
        // IOException below.
        if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            try {
                AdvertisingIdService service = new AdvertisingIdService(serviceConnection.takeBinder());
                return new AdvertisingInfo(service.getAdvertisingId(), service.isLimitAdTrackingEnabled(true));
            } finally {
                // Unbinding in finally releases the connection even when a transaction throws a
                // RemoteException.
                context.unbindService(serviceConnection);
            }
        }
        throw new IOException("Google Play connection failed");
    }

    /**
     * Class representing Advertising Identifier metadata
     */
    public final static class AdvertisingInfo {

        public final String advertisingId;

        public final int limitAdTracking;

        public AdvertisingInfo(String id, int limitAdTracking) {
            this.advertisingId = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getAdvertisingId() {
            return advertisingId;
        }

        /**
         * Treated as unusable when the id is null or empty or the tracking value is negative, for
         * example an id of "" or a value of -1.
         */
        public boolean isInvalid() {
            return CoreUtils.isNullOrEmpty(advertisingId) || limitAdTracking < 0;
        }
    }

    private final static class AdvertisingIdService implements IInterface {
        private IBinder binder;

        public AdvertisingIdService(IBinder pendingBinder) {
            binder = pendingBinder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        public String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, data, reply, 0);
                // readException rethrows any exception the remote side wrote into the reply before
                // the payload is read.
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean travels as an int, 1 for true and 0 for false, ahead of transaction
                // code 2.
                data.writeInt(flag ? 1 : 0);
                binder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    // Object for interacting with Google Play Service
    private final static class PlayServiceConnection implements ServiceConnection {
        boolean connected = false;
        /**
         * Capacity 1 holds exactly one binder; a second put while the slot is full would wait
         * until takeBinder empties it.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        /**
         * One-shot handoff: a second call throws IllegalStateException, and the first waits with
         * no timeout until onServiceConnected supplies the binder.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (this.connected) {
                throw new IllegalStateException();
            } else {
                this.connected = true;
                return this.binderQueue.take();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // An interruption while putting is swallowed, so the binder is then not queued for
                // takeBinder.
                this.binderQueue.put(service);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
