/*
 * Launches MainActivity under Robolectric and checks that the Settings tab label and the version
 * line appear on the first screen.
 */
package com.example.fsvpn

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startShowsSettingsTabAndVersion() {
        // The empty compose rule hosts no content itself; it finds the activity that setup() has
        // taken through create, start and resume.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Settings").assertIsDisplayed()
        compose.onNodeWithText("Version ${BuildConfig.VERSION_NAME}").assertIsDisplayed()
    }
}
