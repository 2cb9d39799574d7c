package com.raltelin.wallflow.data.preferences

data class AppPreferences(
  val wallhavenApiKey: String = "",
)
