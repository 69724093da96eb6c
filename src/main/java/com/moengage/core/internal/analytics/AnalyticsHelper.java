package com.moengage.core.internal.analytics;

import android.app.Activity;
import android.content.Context;

import com.moengage.core.MoEngage;
import com.moengage.core.SdkInstance;
import com.moengage.core.internal.SessionValidator;
import com.moengage.core.internal.config.CoreConfig;
import com.moengage.core.internal.data.batch.BatchManager;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.model.Session;
import com.moengage.core.internal.model.Source;
import com.moengage.core.internal.repository.RepositoryProvider;
import com.moengage.core.internal.utils.CoreUtils;

import java.util.UUID;

import org.json.JSONException;

/**
 * This class is responsible for handling all changes related to Session
 *
 * @see Session
 */
public class AnalyticsHelper {
    private static volatile AnalyticsHelper instance;
    private SessionValidator sessionManager;
    private Session currentSession;
    private boolean appOpened;
    private Context context;
    private final Object lock = new Object();

    /**
     * Double-checked creation; the first context passed is kept for the life of the process, so
     * callers should pass an application context.
     */
    public static AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsHelper.class) {
                if (instance == null) {
                    instance = new AnalyticsHelper(context);
                }
            }
        }
        return instance;
    }

    private AnalyticsHelper(Context context) {
        this.context = context;
        // Restores the last saved session so a restart within the timeout can continue it.
        this.currentSession = RepositoryProvider.provider.getRepository(context, SdkInstance.getDefaultInstance()).getLastSession();
        this.sessionManager = new SessionValidator();
    }

    /**
     * Returns current session details
     */
    public Session getCurrentSession() {
        return currentSession;
    }

    /**
     * Called when any activity is started. Method fills in the source data if
     * available in the intent, once per app open.
     *
     * @param activity of any component will be non null
     */
    public void onActivityStart(Activity activity) throws JSONException {
        Logger.debug("Core_AnalyticsHelper onActivityStart() : Will try to process traffic information.");
        if (currentSession != null) {
            Logger.debug("Core_AnalyticsHelper onActivityStart() : Existing Session " + currentSession.toString());
        }
        // When the SDK is disabled appOpened stays unchanged, so the next start after enabling
        // still processes the source.
        if (!RepositoryProvider.provider.getRepository(activity.getApplicationContext(), SdkInstance.getDefaultInstance()).getSdkStatus().isEnabled()) {
            Logger.debug("Core_AnalyticsHelper onActivityStart() : SDK Disabled.");
            return;
        }

        // Source is parsed only on the first activity start after an app open; onAppClose clears
        // this flag.
        if (appOpened) {
            Logger.debug("Core_AnalyticsHelper onActivityStart() : App Open already processed. Ignoring");
            return;
        }

        updateUserSessionIfRequired(activity);
        appOpened = true;
    }

    /**
     * Method inspects the intent associated with activity and updates the traffic details into
     * {@link Source}
     * If traffic details are updated then the internal state is also updated with the details of
     * the new {@link Source} associated.
     *
     * @param activity calling {@link AnalyticsHelper#onActivityStart(Activity)}
     */
    private void updateUserSessionIfRequired(Activity activity) {
        try {
            Logger.debug("Core_AnalyticsHelper updateUserSessionIfRequired() : ");
            Context activityContext = activity.getApplicationContext();
            UtmParser utmParser = new UtmParser();
            Source source = utmParser.parseActivityData(activity, CoreConfig.instance.getConfig().getSourceParamKeys());
            Logger.debug("Core_AnalyticsHelper updateUserSessionIfRequired() : Computed Source " + source);
            updateSessionIfRequired(activityContext, source);

        } catch (Exception e) {
            Logger.error("Core_AnalyticsHelper onAppOpen() : Exception: ", e);
        }
    }

    /**
     * Called when app closes. Resets the app open state so that app open is processed again when
     * an activity subsequently starts. Also this method updates and persists the session.
     *
     * @param context application context
     */
    public void onAppClose(Context context) throws JSONException {
        Logger.debug("Core_AnalyticsHelper onAppClose() : ");
        if (!RepositoryProvider.provider.getRepository(context, SdkInstance.getDefaultInstance()).getSdkStatus().isEnabled()) {
            Logger.debug("Core_AnalyticsHelper onAppClose() : SDK disabled");
            return;
        }

        // Reset before persisting so the next activity start is treated as a fresh app open.
        appOpened = false;
        // The close time becomes the last interaction, which later expiry checks measure from.
        updateLastInteractionTime(CoreUtils.getCurrentTimeStamp());
        persistSession(context, currentSession);
    }

    /**
     * Method internally checks the tracked event and determines if any action is required based on
     * the event. Method also batches data and creates a new session if the session is expired.
     * If non-interactive events or user attributes are received then the method will not perform
     * any operation
     *
     * @param event   object for current event. Will always be non null.
     * @param context application context. Will always be non-null
     */
    public void onEventTracked(Event event, Context context) {
        try {
            Logger.debug("Core_AnalyticsHelper onEventTracked() : Will update last interaction time if required. Event: " + event.name);
            if (!RepositoryProvider.provider.getRepository(context, SdkInstance.getDefaultInstance()).getSdkStatus().isEnabled()) {
                Logger.debug("Core_AnalyticsHelper onEventTracked() : SDK disabled");
                return;
            }

            // Non-interactive events never extend or renew a session.
            if (!event.isInteractive) {
                Logger.debug("Core_AnalyticsHelper onEventTracked() : No operation required. Tracked event is non-interactive");
                return;
            }

            if ("EVENT_ACTION_USER_ATTRIBUTE".equals(event.actionType)) {
                Logger.debug("Core_AnalyticsHelper updateSession() : Need not update session info since user attribute is tracked.");
                return;
            }

            // Before any activity start, an event after a long gap gets a fresh session with no
            // source, since none has been parsed yet.
            if (!appOpened) {
                // With no session, 0 is used as the last interaction so the expiry check treats it
                // as expired.
                long lastInteractionTime = currentSession == null ? 0 : currentSession.lastInteractionTime;
                boolean sessionExpired = sessionManager.hasSessionExpired(lastInteractionTime,
                        CoreConfig.instance.getConfig().getSessionTimeout(), CoreUtils.getCurrentTimeStamp());
                if (sessionExpired) {
                    Logger.debug("Core_AnalyticsHelper onEventTracked() : Source not processed yet. Will create new session");
                    batchPreviousDataAndCreateNewSession(context, null);
                    return;
                }
            }

            // While in foreground the session is kept alive by activity starts, so events do not
            // touch it.
            if (MoEngage.isAppInForeground()) {
                Logger.debug("Core_AnalyticsHelper updateSession() : App is in foreground no action required.");
                return;
            }

            if (currentSession == null) {
                Logger.debug("Core_AnalyticsHelper onEventTracked() : No previous session. Will create a new session");
                batchPreviousDataAndCreateNewSession(context, null);
                return;
            }

            boolean isSessionExpired = sessionManager.hasSessionExpired(currentSession.lastInteractionTime,
                    CoreConfig.instance.getConfig().getSessionTimeout(), CoreUtils.getCurrentTimeStamp());
            if (isSessionExpired) {
                Logger.debug("Core_AnalyticsHelper onEventTracked() : Session has expired.");
                batchPreviousDataAndCreateNewSession(context, null);
                return;
            }

            // Only reached for an interactive background event inside a live session, which just
            // extends it.
            updateLastInteractionTime(CoreUtils.getCurrentTimeStamp());

        } catch (Exception e) {
            Logger.error("Core_AnalyticsHelper onEventTracked() : Exception: ", e);
        }
    }

    /**
     * Creates a new user session.
     * This is usually required in case where app pushes track events before app open and we need
     * an active sessionId.
     *
     * @param context application context
     */
    public void createSession(Context context) {
        createAndPersistNewSession(context, null);
    }

    /**
     * Clears the session data. Also clears the persisted session data.
     */
    public void clearSession() {
        // Memory state is cleared first so nothing writes the old session back after the stored
        // copy is wiped.
        currentSession = null;
        RepositoryProvider.provider.getRepository(context, SdkInstance.getDefaultInstance()).clearSessionData();
    }

    /**
     * Updates only memory; persistSession must run for the change to survive a restart.
     */
    void updateLastInteractionTime(long currentTimeStamp) {
        if (currentSession == null) {
            return;
        }
        currentSession.lastInteractionTime = currentTimeStamp;
    }

    /**
     * Method handles the notification clicked callback and updates the session accordingly. If a
     * user clicks a notification after a long time then the notification source can be attributed
     * to the interaction.
     *
     * @param context application context
     * @param source  source computed from the notification clicked
     */
    public void onNotificationClicked(Context context, Source source) {
        try {
            Logger.debug("Core_AnalyticsHelper onNotificationClicked() : Source " + source);
            if (!RepositoryProvider.provider.getRepository(context, SdkInstance.getDefaultInstance()).getSdkStatus().isEnabled()) {
                Logger.debug("Core_AnalyticsHelper onNotificationClicked() : SDK disabled");
                return;
            }

            updateSessionIfRequired(context, source);
        } catch (Exception e) {
            Logger.error("Core_AnalyticsHelper onNotificationClicked() : ", e);
        }
    }

    /**
     * This method first batches all the data and then force creates a new session.
     *
     * @param context Application Context
     * @param source  If source was parsed from an activity/pushpayload object store it, or else pass null here.
     */
    private void batchPreviousDataAndCreateNewSession(Context context, final Source source) {
        // Batching happens before the new session replaces the current one so pending data stays
        // under the old session.
        synchronized (lock) {
            Logger.debug("Core_AnalyticsHelper batchPreviousDataAndCreateNewSession() : Will try to batch data and create new session");
            BatchManager.getInstance().batchData(context);
            createAndPersistNewSession(context, source);
        }
    }

    /**
     * Method updates the current Session. If the session can still be updated only its source is
     * replaced. Otherwise, if the session has expired or the source has changed, all the data is
     * batched and a new session is created from scratch.
     *
     * @param context Application Context
     * @param source  source to be updated.
     */
    private void updateSessionIfRequired(Context context, final Source source) {
        // The lock is reentrant, so the nested batchPreviousDataAndCreateNewSession call inside
        // this block does not deadlock.
        synchronized (lock) {
            Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : New source: " + source);
            if (currentSession == null) {
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : No saved session for user will create a new session.");
                batchPreviousDataAndCreateNewSession(context, source);
                return;
            }
            Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Current Session: " + currentSession);

            // When the session is still updatable only the source is replaced; no batching and no
            // new session id.
            boolean canUpdateSession = sessionManager.canUpdateSession(currentSession, CoreUtils.getCurrentTimeStamp());

            if (canUpdateSession) {
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Updating Traffic source.");
                currentSession.source = source;
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Updated session: " + currentSession);
                return;
            }

            Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Cannot update existing session, will create a new session if required.");

            boolean isSessionExpired = sessionManager.hasSessionExpired(currentSession.lastInteractionTime,
                    CoreConfig.instance.getConfig().getSessionTimeout(), CoreUtils.getCurrentTimeStamp());
            // Expiry wins over source comparison: an expired session is always replaced even if
            // the source matches.
            if (isSessionExpired) {
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Previous session has expired. Will create a new session");
                batchPreviousDataAndCreateNewSession(context, source);
                return;
            }
            Source currentSource = currentSession.source;
            boolean isSourceChanged = sessionManager.hasSourceChanged(currentSource, source);
            // Same source in a live session keeps the current session unchanged.
            if (isSourceChanged) {
                Logger.debug("Core_AnalyticsHelper updateSessionIfRequired() : Source changed. will create a new session");
                batchPreviousDataAndCreateNewSession(context, source);
            }
        }
    }

    private void persistSession(Context context, Session session) {
        if (session == null) {
            return;
        }
        RepositoryProvider.provider.getRepository(context, SdkInstance.getDefaultInstance()).saveSession(session);
    }

    /**
     * This method will create a new session and persist it.
     *
     * @param context application context
     * @param source  source of the new session, may be null
     * @return Newly created session.
     */
    private Session createAndPersistNewSession(Context context, Source source) {
        // The same timestamp supplies both the formatted start time and the initial last
        // interaction time.
        currentSession = createNewSession(source);
        Logger.debug("Core_AnalyticsHelper createAndPersistNewSession() : New session: " + currentSession.toString());
        persistSession(context, currentSession);
        return currentSession;
    }

    /**
     * This method will create a new session. But does not store the session into persistence.
     *
     * @param source source where the app was opened from.
     * @return Newly created session.
     */
    private Session createNewSession(Source source) {
        long appOpenTime = CoreUtils.getCurrentTimeStamp();
        return new Session(UUID.randomUUID().toString(), CoreUtils.formatTime(appOpenTime), source, appOpenTime);
    }

}
