package com.peldalio.shared.util

/**
 * The servers the SDK talks to. Both URLs end in "/", so paths are appended directly.
 *
 * The system properties "peldalio.baseUrl" and "peldalio.embedUrl", when set, point every
 * environment at other servers (such as a stand-in on this machine).
 */
enum class Environment(private val defaultBaseUrl: String, private val defaultEmbedUrl: String) {
    Production("https://api.peldalio.com/", "https://embed.peldalio.com/"),
    Staging("https://api.staging.peldalio.com/", "https://embed.staging.peldalio.com/");

    val baseUrl: String
        get() = System.getProperty("peldalio.baseUrl") ?: defaultBaseUrl

    val embedUrl: String
        get() = System.getProperty("peldalio.embedUrl") ?: defaultEmbedUrl
}
