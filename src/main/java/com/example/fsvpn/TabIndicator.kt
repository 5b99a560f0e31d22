package com.example.fsvpn

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

// Tab indicator that draws nothing
internal val tabIndicator: @Composable (List<TabPosition>) -> Unit = {}
