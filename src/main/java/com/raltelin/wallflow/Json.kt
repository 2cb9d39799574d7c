/*
 * Shared JSON parser that skips input fields the target class lacks.
 */
@file:JvmName("JsonKt")

package com.raltelin.wallflow

import kotlinx.serialization.json.Json

@JvmField
val json: Json = Json { ignoreUnknownKeys = true }
