/*
 * Shows the build's version name as one line of text.
 */
package com.example.fsvpn.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.example.fsvpn.BuildConfig

@Composable
fun SettingsScreen() {
    Text("Version ${BuildConfig.VERSION_NAME}")
}
