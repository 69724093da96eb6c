// Stand-in for the payment API server (a billing service, not rebuilt here): a small HTTP server on
// loopback, started in-process, that answers with what it was given. start() points the SDK's
// Environment at it through the "peldalio.baseUrl" and "peldalio.embedUrl" system properties.
package com.peldalio.standin

import com.peldalio.shared.util.Type
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PaymentApiServer : AutoCloseable {
    private class Intent(val type: Type, val id: String, val name: String, val body: String)
    private class User(val id: Int, val name: String, val email: String, val password: String)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val intents = ConcurrentHashMap<String, Intent>()
    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap.newKeySet<String>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    /** The intent's API answer, served at baseUrl + type.resultSuffix + id. */
    fun addIntent(type: Type, id: String, body: String, name: String = id) {
        intents[type.resultSuffix + id] = Intent(type, id, name, body)
    }

    fun addUser(email: String, password: String, name: String) {
        users[email] = User(users.size + 1, name, email, password)
    }

    fun start(): PaymentApiServer {
        server.start()
        System.setProperty("peldalio.baseUrl", baseUrl)
        System.setProperty("peldalio.embedUrl", baseUrl + "embed/")
        return this
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("peldalio.baseUrl")
        System.clearProperty("peldalio.embedUrl")
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        when {
            exchange.requestMethod == "POST" && path == "users/login/" -> login(exchange)
            exchange.requestMethod == "GET" && path == "d/sandbox/demo-intents/" -> demoIntents(exchange)
            exchange.requestMethod == "GET" && intents.containsKey(path) -> send(exchange, 200, intents.getValue(path).body)
            else -> error(exchange, 404, 40400, "Not found", "path" to "Nothing is served at /$path")
        }
    }

    private fun login(exchange: HttpExchange) {
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val user = users[request["email"]?.jsonPrimitive?.content]
        if (user == null || user.password != request["password"]?.jsonPrimitive?.content) {
            // 400, not 401: the JVM's HttpURLConnection loses the body of a 401 to a streamed POST.
            return error(exchange, 400, UNAUTHORIZED, "Unable to log in with the credentials given",
                "email" to "No user with this email and password")
        }
        val access = UUID.randomUUID().toString()
        tokens += access
        send(exchange, 200, buildJsonObject {
            putJsonObject("data") {
                putJsonObject("user") {
                    put("id", user.id)
                    put("name", user.name)
                    put("email", user.email)
                    put("is_superuser", false)
                    put("is_org_admin", false)
                }
                putJsonObject("token") {
                    put("access", access)
                    put("refresh", UUID.randomUUID().toString())
                }
            }
            putJsonObject("status") { put("code", 0); put("message", "OK") }
        }.toString())
    }

    private fun demoIntents(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (token == null || token !in tokens) {
            return error(exchange, 401, UNAUTHORIZED, "Authentication credentials are missing or invalid",
                "token" to "Log in for a token")
        }
        fun items(type: Type) = buildJsonArray {
            intents.values.filter { it.type == type }.sortedBy { it.id }.forEach {
                add(buildJsonObject { put("id", it.id); put("name", it.name) })
            }
        }
        send(exchange, 200, buildJsonObject {
            putJsonObject("data") {
                put("payment", items(Type.PAYMENT))
                put("payout", items(Type.PAYOUT))
                put("card", items(Type.CARDS))
            }
            putJsonObject("status") { put("code", 0); put("message", "OK") }
        }.toString())
    }

    /** The API's error body: {"status":{"code":…,"message":…,"errors":[{field: text}]}}. */
    private fun error(exchange: HttpExchange, httpCode: Int, code: Int, message: String, error: Pair<String, String>) {
        val body: JsonObject = buildJsonObject {
            putJsonObject("status") {
                put("code", code)
                put("message", message)
                put("errors", buildJsonArray { add(buildJsonObject { put(error.first, error.second) }) })
            }
        }
        send(exchange, httpCode, body.toString())
    }

    private fun send(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        const val UNAUTHORIZED = 30001
    }
}
