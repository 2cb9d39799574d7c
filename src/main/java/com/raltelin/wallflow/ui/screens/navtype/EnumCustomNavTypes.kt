/*
 * Declares the navigation argument type that carries Source enum values.
 */
package com.raltelin.wallflow.ui.screens.navtype

import com.raltelin.wallflow.model.Source
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

@JvmField
val sourceEnumNavType = DestinationsEnumNavType(Source::class.java)
