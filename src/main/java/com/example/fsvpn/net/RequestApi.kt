/*
 * Each helper sends one JSON request with Ktor and returns the response parsed into the reified
 * type T. It builds an Android-engine client with JsonFeature, makes a single GET or POST, and
 * closes the client when the call finishes. The GET overloads differ in three ways: whether url is
 * formatted with a path, whether query parameters are added, and whether an Authorization header
 * is set.
 */
package com.example.fsvpn.net

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

object RequestApi {
    const val BASE_URL = "https://api.vpnservice.example"

    const val BASE_UPDATE_URL = "https://update.vpnservice.example/getVersion"
    const val BASE_CHECK_URL = "https://update.vpnservice.example/checkVersion"

    // A new client is built for every request.
    suspend inline fun <reified T> postData(
        url: String,
        headers: Map<String, String> = emptyMap(),
        body: Map<String, String>
    ): T {
        val client = HttpClient(Android) {
            install(JsonFeature)
        }
        // use closes the client after the response is read, even when the call throws.
        return client.use { client.post<T>(url) {
            headers {
                headers.forEach { item ->
                    append(item.key, item.value)
                }
            }
            // With a JSON content type, JsonFeature serializes the body map, so mapOf("a" to "1")
            // is sent as {"a":"1"}.
            contentType(ContentType.Application.Json)
            this.body = body
        } }
    }

    suspend inline fun <reified T> getData(url: String): T {
        val client = HttpClient(Android) {
            install(JsonFeature)
        }
        return client.use { client.get<T>(url) }
    }

    // url is a format string whose single placeholder takes path.
    suspend inline fun <reified T> getData(url: String, path: String): T {
        val client = HttpClient(Android) {
            install(JsonFeature)
        }
        return client.use { client.get<T>(String.format(url, path)) }
    }

    suspend inline fun <reified T> getData(
        url: String,
        path: String,
        params: Map<String, String>,
        auth: String? = null
    ): T {
        val req = String.format(url, path)
        // The formatted URL is printed to standard output before every request.
        println("req: $req")
        val client = HttpClient(Android) {
            install(JsonFeature)
        }
        return client.use { client.get<T>(req) {
            for (d in params) {
                // Each entry becomes a query parameter, so {"id" to "7"} adds ?id=7.
                parameter(d.key, d.value)
            }
            // The header is added only when auth is non-null, and its value is sent exactly as
            // passed.
            auth?.let {
                headers {
                    append(HttpHeaders.Authorization, it)
                }
            }
        } }
    }

    suspend inline fun <reified T> getData(
        url: String,
        params: Map<String, String>,
        auth: String? = null
    ): T {
        val client = HttpClient(Android) {
            install(JsonFeature)
        }
        // This works like the path overload, but url is used as given, without formatting.
        return client.use { client.get<T>(url) {
            for (d in params) {
                parameter(d.key, d.value)
            }
            auth?.let {
                headers {
                    append(HttpHeaders.Authorization, it)
                }
            }
        } }
    }

}
