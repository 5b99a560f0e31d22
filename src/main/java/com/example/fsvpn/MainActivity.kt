/*
 * Builds the activity's Compose UI: one tab above a navigation host whose only route, "settings",
 * is also the start destination. The tab always reports itself selected and navigates to that same
 * route.
 */
package com.example.fsvpn

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The controller is remembered across recompositions, so the tab's click handler and
            // the NavHost drive the same one.
            val navController = rememberNavController()
            Column {
                TabRow(selectedTabIndex = 0, indicator = tabIndicator, divider = tabDivider) {
                    // launchSingleTop keeps repeated taps from stacking copies of the settings
                    // screen.
                    Tab(selected = true, onClick = { navController.navigate("settings") { launchSingleTop = true } }, text = { Text("Settings") })
                }
                NavHost(navController, startDestination = "settings") {
                    composable("settings") { settingsScreenContent(it) }
                }
            }
        }
    }
}
