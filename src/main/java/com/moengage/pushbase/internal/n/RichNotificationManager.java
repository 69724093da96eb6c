package com.moengage.pushbase.internal.n;

import android.content.Context;

import com.moengage.core.internal.logger.Logger;

/**
 * Manages Rich Notification Related operations.
 */
public class RichNotificationManager {
    private a handler;
    private static volatile RichNotificationManager instance;

    /**
     * The handler is looked up once, here, so a module added to the classpath later is never
     * picked up by this instance.
     */
    private RichNotificationManager() {
        loadHandler();
    }

    /**
     * Double-checked lazy singleton; the field is volatile, so no thread sees a partly built
     * instance, and the second null check under the lock prevents two instances.
     */
    public static RichNotificationManager b() {
        if (instance == null) {
            synchronized (RichNotificationManager.class) {
                if (instance == null) instance = new RichNotificationManager();
            }
        }
        return instance;
    }

    private void loadHandler() {
        try {
            //noinspection unchecked
            Class<? extends a> clazz = (Class<? extends a>) Class.forName("com.moengage.richnotification.internal.RichNotificationHandlerImpl");
            handler = clazz.newInstance();
        } catch (Exception e) {
            Logger.debug("PushBase_5.4.1_RichNotificationManager loadHandler() : Rich notification module not found.");
        }
    }

    /**
     * Invokes the rich notification module methods to handle push payload
     *
     * @param context       Application context
     * @param pushPayload information.
     * @return true if push is handled else false
     */
    @SuppressWarnings("WeakerAccess")
    public boolean a(Context context, com.moengage.pushbase.internal.l.b pushPayload) {
        // Without the rich notification module the payload is reported as not handled, so the
        // caller can fall back to its own handling.
        if (handler == null) {
            return false;
        }
        return handler.b(context, pushPayload);
    }

    /**
     * Reports whether the rich notification module was found at construction.
     */
    public boolean c() {
        return handler != null;
    }

    /**
     * Invokes the rich notification module methods to build and display.
     *
     * @param context      Application Context
     * @param metaData payload information.
     * @return {@code true} if push is handled by rich notification module {@code false} otherwise.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean d(Context context, com.moengage.pushbase.b.a metaData) {
        // Same fallback as above: no handler means the caller must build the notification itself.
        if (handler == null) {
            return false;
        }
        return handler.a(context, metaData);
    }
}
