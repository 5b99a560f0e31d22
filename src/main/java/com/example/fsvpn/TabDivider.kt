package com.example.fsvpn

import androidx.compose.runtime.Composable

// Tab divider that draws nothing
internal val tabDivider: @Composable () -> Unit = {}
