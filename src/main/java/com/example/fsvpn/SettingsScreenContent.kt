package com.example.fsvpn

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.example.fsvpn.ui.settings.SettingsScreen

// Navigation destination content for the settings route
internal val settingsScreenContent: @Composable (NavBackStackEntry) -> Unit = {
    SettingsScreen()
}
