/*
 * Groups fixed string values as compile-time constants; each of the five values is distinct.
 */
package com.example.fsvpn

object Constant {
    const val API_SUCCESS = "api_success"
    const val SERVICE_START = "service_start"
    const val SERVICE_ONLY_START = "service_only_start"
    const val SERVICE_CLOSE = "service_close"
    const val GO_CONFIG = "go_config"
}
