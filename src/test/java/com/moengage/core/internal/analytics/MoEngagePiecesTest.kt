/*
 * Tests the analytics helper's session rules, the UTM parser, notification-click logging, the
 * advertising-id fetch and the rich notification manager under Robolectric. Sessions are driven by
 * opening HostActivity through activity(), which attaches a deep link and string extras. restart()
 * drops the helper singleton by reflection and builds a new one, acting as a new process: the
 * singleton is gone, while stored data remains. setUp calls restart() so that no test inherits
 * another's in-memory session.
 */
package com.moengage.core.internal.analytics

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.moengage.core.internal.advertisingid.AdvertisingIdHelper
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.repository.RepositoryProvider
import com.moengage.core.SdkInstance
import com.moengage.pushbase.internal.n.RichNotificationManager
import com.moengage.pushbase.internal.o.LogNotificationClickTask
import com.peldalio.example.HostActivity
import com.peldalio.standin.AdvertisingIdService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MoEngagePiecesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A new process: the helper singleton goes, what the repository stored stays. */
    private fun restart(): AnalyticsHelper {
        // Setting the private static field to null makes getInstance build a fresh helper, which
        // must read the session back from storage.
        AnalyticsHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return AnalyticsHelper.getInstance(context)
    }

    /**
     * A null uri gives an intent with no data, and each pair becomes a string extra.
     */
    private fun activity(uri: String?, vararg extras: Pair<String, String>) = Robolectric.buildActivity(
        HostActivity::class.java,
        Intent(context, HostActivity::class.java).setData(uri?.let(Uri::parse)).apply { extras.forEach { putExtra(it.first, it.second) } },
    ).setup().get()

    @Before
    fun setUp() {
        restart()
    }

    @Test
    fun aSessionTakesItsSourceFromTheActivityAndOutlivesTheHelper() {
        val helper = AnalyticsHelper.getInstance(context)
        helper.onActivityStart(activity("app://open?utm_source=news&utm_campaign=winter"))
        val session = helper.currentSession
        // Source and campaign come from the utm_ query parameters of the link that started the
        // activity.
        assertEquals("news" to "winter", session.source.source to session.source.campaign)
        helper.onActivityStart(activity("app://open?utm_source=other"))
        // Without an app close in between, a start with another source keeps the running session.
        assertEquals(session.sessionId, helper.currentSession.sessionId)

        helper.onAppClose(context)
        // The session saved by onAppClose is read back by a fresh helper with the same id.
        assertEquals(session.sessionId, restart().currentSession.sessionId)
        restart().clearSession()
        // Once cleared, a fresh helper finds no stored session.
        assertEquals(null, restart().currentSession)
    }

    @Test
    fun sessionRules() {
        val helper = AnalyticsHelper.getInstance(context)
        helper.onActivityStart(activity("app://open?utm_source=news"))
        helper.onAppClose(context)
        val first = helper.currentSession.sessionId

        helper.onActivityStart(activity("app://open?utm_source=news"))
        // Reopening after a close with the same source keeps the session.
        assertEquals("same source", first, helper.currentSession.sessionId)
        helper.onAppClose(context)
        helper.onActivityStart(activity("app://open?utm_source=ads"))
        val second = helper.currentSession.sessionId
        // Reopening after a close with another source starts a new session.
        assertNotEquals("source changed", first, second)
        helper.onAppClose(context)

        // Moving the last interaction back 31 minutes makes the session look idle for that long.
        helper.currentSession.lastInteractionTime -= 31 * 60 * 1000L
        helper.onEventTracked(Event("SCROLLED", "EVENT_ACTION_ACTIVITY", false), context)
        helper.onEventTracked(Event("NAME", "EVENT_ACTION_USER_ATTRIBUTE", true), context)
        assertEquals("neither kind renews a session", second, helper.currentSession.sessionId)
        // Only an activity event with the third argument true starts a new session after the idle
        // gap, and that session has no source.
        helper.onEventTracked(Event("PAID", "EVENT_ACTION_ACTIVITY", true), context)
        assertNotEquals("expired", second, helper.currentSession.sessionId)
        assertEquals(null, helper.currentSession.source)

        // commit() writes at once, so the next start already sees the SDK as disabled and leaves
        // the session as it is.
        context.getSharedPreferences("moengage_default", 0).edit().putBoolean("sdk_enabled", false).commit()
        val third = helper.currentSession.sessionId
        helper.onActivityStart(activity("app://open?utm_source=mail"))
        assertEquals("SDK disabled", third, helper.currentSession.sessionId)
    }

    @Test
    fun utmPrecedence() {
        val parser = UtmParser()
        // The query holds a plain "source", a utm_source and an extra utm_source, and the utm_
        // query parameter wins. Only the keys in the passed set, here "ref", are copied into
        // extras, and the uri is kept verbatim.
        val both = parser.parseActivityData(activity("app://open?source=plain&utm_source=utm&ref=x", "utm_source" to "extra"), setOf("ref"))
        assertEquals("utm", both.source)
        assertEquals(mapOf("ref" to "x"), both.extras)
        assertEquals("app://open?source=plain&utm_source=utm&ref=x", both.uri)
        // With no source in the query, an extra named plain "source" is used.
        assertEquals("extra", parser.parseActivityData(activity("app://open?page=1", "source" to "extra"), setOf()).source)
        assertEquals(null, parser.parseActivityData(activity(null), setOf()).source)
        // A mailto link has no query to read, so the extra supplies the source.
        assertEquals("a mail link has no query", "extra", parser.parseActivityData(activity("mailto:help@shop.example", "utm_source" to "extra"), setOf()).source)
    }

    @Test
    fun aNotificationClickIsRecordedAndAttributed() {
        val click = Intent().putExtra("gcm_campaign_id", "campaign-42").putExtra("utm_source", "push")
        assertTrue(LogNotificationClickTask(context, click).b().isSuccess)
        assertEquals("push", AnalyticsHelper.getInstance(context).currentSession.source.source)
        val repository = RepositoryProvider.provider.getRepository(context, SdkInstance.getDefaultInstance())
        // After batching, the click's campaign id appears in the stored batches.
        repository.batchDataPoints()
        assertTrue(repository.batches.toString().contains("campaign-42"))

        // A null intent, an empty intent, and an intent with utm_source but no campaign id must
        // all fail.
        assertFalse(LogNotificationClickTask(context, null).b().isSuccess)
        assertFalse(LogNotificationClickTask(context, Intent()).b().isSuccess)
        assertFalse(LogNotificationClickTask(context, Intent().putExtra("utm_source", "push")).b().isSuccess)
    }

    @Test
    fun theAdvertisingIdComesOverTheBinderOffTheMainThread() {
        // Each fetch runs on its own worker while the main looper is idled, since Robolectric
        // delivers the service connection there.
        fun fetch() = Executors.newSingleThreadExecutor().submit<AdvertisingIdHelper.AdvertisingInfo> {
            AdvertisingIdHelper.fetchAdvertisingInfo(context)
        }.also { while (!it.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }

        // Before any service is installed, the worker fails with NameNotFoundException, which the
        // future wraps, hence the check on cause.
        assertTrue(runCatching { fetch().get() }.exceptionOrNull()?.cause is android.content.pm.PackageManager.NameNotFoundException)
        AdvertisingIdService("ad-123", true).install(context)
        val info = fetch().get()
        // The true limit flag comes back as 1.
        assertEquals("ad-123" to 1, info.advertisingId to info.limitAdTracking)
        assertFalse(info.isInvalid)
        // Calling the fetch directly on the test thread, the main thread under Robolectric, throws
        // IllegalStateException.
        assertTrue(runCatching { AdvertisingIdHelper.fetchAdvertisingInfo(context) }.exceptionOrNull() is IllegalStateException)
        shadowOf(context).declareActionUnbindable(AdvertisingIdService.ACTION)
        // Once binding to the action is refused, the fetch fails with an IOException.
        assertTrue(runCatching { fetch().get() }.exceptionOrNull()?.cause is java.io.IOException)
    }

    @Test
    fun withoutTheRichNotificationModuleNothingIsHandled() {
        // The test expects false from each of the manager's three calls shown.
        val manager = RichNotificationManager.b()
        assertFalse(manager.c())
        assertFalse(manager.a(context, com.moengage.pushbase.internal.l.b()))
        assertFalse(manager.d(context, com.moengage.pushbase.b.a()))
    }
}
