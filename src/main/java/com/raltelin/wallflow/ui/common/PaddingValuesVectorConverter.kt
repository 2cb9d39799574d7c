package com.raltelin.wallflow.ui.common

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Animates PaddingValues as (top, bottom, start, end); start and end follow [layoutDirection].
 */
fun paddingValuesVectorConverter(layoutDirection: LayoutDirection) =
    TwoWayConverter<PaddingValues, AnimationVector4D>(
        convertToVector = {
            AnimationVector4D(
                it.calculateTopPadding().value,
                it.calculateBottomPadding().value,
                it.calculateStartPadding(layoutDirection).value,
                it.calculateEndPadding(layoutDirection).value,
            )
        },
        convertFromVector = {
            PaddingValues(start = it.v3.dp, top = it.v1.dp, end = it.v4.dp, bottom = it.v2.dp)
        },
    )
