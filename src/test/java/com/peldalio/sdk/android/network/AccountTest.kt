/*
 * Runs the login and demo-intent use cases against an in-process HTTP server, collecting each flow
 * with toList. A flow emits a loading state first, and its last emission holds either data or an
 * error. The server is built for each test and closed in tearDown. One test closes it early to see
 * how a refused connection is reported.
 */
package com.peldalio.sdk.android.network

import com.peldalio.sdk.android.TestData
import com.peldalio.sdk.android.network.model.toAuthData
import com.peldalio.shared.util.Type
import com.peldalio.standin.PaymentApiServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server on a free port.
     * start() sets the URL properties before any use case runs.
     */
    private val server = PaymentApiServer().start()

    /**
     * Closing stops the server and clears both URL properties, so later tests cannot reach this
     * port.
     */
    @After
    fun tearDown() = server.close()

    @Test
    fun loginGivesTheUserOrTheServersMessage() = runBlocking {
        server.addUser("ana@example.com", "s3cret", "Ana")
        // The destructuring takes only the first two emissions, so the flow must emit at least
        // two, with loading first.
        val (loading, done) = LoginUseCase().login("ana@example.com", "s3cret").toList()
        assertTrue(loading.isLoading)
        val auth = done.data!!.toAuthData()!!
        assertEquals("Ana" to "ana@example.com", auth.user!!.name to auth.user!!.email)
        // The access token is a random UUID, so only its presence can be checked.
        assertTrue(auth.token!!.access!!.isNotEmpty())

        // The server answers a wrong password with HTTP 400 and status code 30001. The expected
        // error is still UnAuthorizedException, carrying the status message rather than the field
        // text.
        val refused = LoginUseCase().login("ana@example.com", "wrong").toList().last()
        assertEquals(null, refused.data)
        assertEquals("UnAuthorizedException", refused.error!!.javaClass.simpleName)
        assertEquals(listOf("Unable to log in with the credentials given"), refused.error!!.errors)
    }

    @Test
    fun demoIntentsNeedTheTokenOfALogin() = runBlocking {
        server.addUser("ana@example.com", "s3cret", "Ana")
        // The card intent gets no name, so the server uses its id as its name.
        server.addIntent(Type.PAYMENT, "pi_1", TestData.payment("pi_1", "CONFIRMATION"), "Coffee")
        server.addIntent(Type.CARDS, "ci_1", TestData.card("ci_1", "SUCCESSFUL"))
        // demo-intents accepts only a Bearer token the server has issued, so the token comes from
        // a real login.
        val token = LoginUseCase().login("ana@example.com", "s3cret").toList().last().data!!.data!!.token!!.access!!

        val intents = DemoIntentUseCase().getDemoIntents(token).toList().last().data!!.data!!
        assertEquals(listOf("pi_1" to "Coffee"), intents.payment!!.map { it.id to it.name })
        assertEquals(listOf("ci_1"), intents.card!!.map { it.id })
        // With no payout intents added, the list is empty rather than null.
        assertEquals(emptyList<Any>(), intents.payout)

        val refused = DemoIntentUseCase().getDemoIntents("not-a-token").toList().last()
        assertEquals(listOf("Authentication credentials are missing or invalid"), refused.error!!.errors)
    }

    @Test
    fun aRefusedConnectionIsAnUnexpectedError() = runBlocking {
        // close() also clears peldalio.baseUrl, so the property is set again by hand to the closed
        // server's URL. That makes the connection fail.
        server.close()
        System.setProperty("peldalio.baseUrl", server.baseUrl)
        try {
            val failed = LoginUseCase().login("ana@example.com", "s3cret").toList().last()
            assertEquals("UnexpectedException", failed.error!!.javaClass.simpleName)
            // single() also requires exactly one error message.
            assertTrue(failed.error!!.errors.single().startsWith("The application has encountered an unknown error"))
        } finally {
            // This runs in finally, so a failed assertion does not leave the property set for
            // later tests.
            System.clearProperty("peldalio.baseUrl")
        }
    }
}
