/*
 * Tests RequestApi against a real JDK HTTP server on loopback. The handler stores each request's
 * headers and body in fields and replies with JSON echoing the request URI, so tests check both
 * what the client sent and how the answer was decoded. JUnit builds a new instance, and so a new
 * server, for each test.
 */
package com.example.fsvpn.net

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestApiTest {
    private var headers = Headers()
    private var body = ""
    /**
     * Port 0 lets the system choose a free port, and url reads the chosen one back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            headers = exchange.requestHeaders
            body = exchange.requestBody.reader().readText()
            // requestURI holds path and query, so a call to "/list" with two params echoes
            // "/list?a=1&b=2".
            val answer = """{"uri":"${exchange.requestURI}"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0).also { check(Thread.getAllStackTraces().keys.none { "ktor" in it.name }) }

    @Test
    fun postDataSendsBodyAsJsonWithHeaders() = runBlocking {
        val answer = RequestApi.postData<Map<String, String>>("$url/post", mapOf("X-Client" to "app"), mapOf("user" to "a"))
        assertEquals("""{"user":"a"}""", body)
        assertEquals("app", headers.getFirst("X-Client"))
        assertEquals("/post", answer["uri"])
    }

    @Test
    fun getDataFillsPath() = runBlocking {
        assertEquals("/plain", RequestApi.getData<Map<String, String>>("$url/plain")["uri"])
        assertEquals("/node/7", RequestApi.getData<Map<String, String>>("$url/node/%s", "7")["uri"])
    }

    @Test
    fun getDataSendsParamsAndAuthOnlyWhenGiven() = runBlocking {
        val answer = RequestApi.getData<Map<String, String>>("$url/%s", "list", mapOf("a" to "1", "b" to "2"), "Token t")
        assertEquals("/list?a=1&b=2", answer["uri"])
        assertEquals("Token t", headers.getFirst("Authorization"))
        // This request overwrites headers, so the next assert shows that a null token sends no
        // Authorization header, and that an empty map adds no query string.
        assertEquals("/all", RequestApi.getData<Map<String, String>>("$url/all", mapOf(), null)["uri"])
        assertNull(headers.getFirst("Authorization"))
    }
}
