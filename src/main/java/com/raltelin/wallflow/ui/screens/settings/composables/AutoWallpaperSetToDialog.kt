/*
 * Holds eight reusable composable lambda objects as static fields, so callers can reference one
 * shared instance each rather than building a new lambda wherever it is used. Each field wraps a
 * body instance from another holder class, together with a false flag and a fixed integer key. The
 * fields are created once, when the companion initialises, and keep no mutable state of their own.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl

// Shared composable lambda singletons, each bound to its fixed group key.
abstract class `ComposableSingletons$AutoWallpaperSetToDialogKt` {
    companion object {
        /**
         * JvmField exposes each value as a plain static field, read directly without a getter.
         */
        @JvmField
        val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(
            `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$1`,
            false,
            -388334797,
        )

        @JvmField
        val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(
            `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$2`,
            false,
            1972976668,
        )

        /**
         * lambda_3 through lambda_8 take six numbered instances from one holder, while lambda_1
         * and lambda_2 share the other holder.
         */
        @JvmField
        val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
            `ComposableSingletons$DialogsKt$lambda_3$1`.`INSTANCE$1`,
            false,
            -320053774,
        )

        @JvmField
        val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(
            `ComposableSingletons$DialogsKt$lambda_3$1`.`INSTANCE$2`,
            false,
            2019359933,
        )

        @JvmField
        val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(
            `ComposableSingletons$DialogsKt$lambda_3$1`.`INSTANCE$3`,
            false,
            -1622386906,
        )

        @JvmField
        val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(
            `ComposableSingletons$DialogsKt$lambda_3$1`.`INSTANCE$4`,
            false,
            -1688145233,
        )

        @JvmField
        val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(
            `ComposableSingletons$DialogsKt$lambda_3$1`.`INSTANCE$5`,
            false,
            -634217012,
        )

        /**
         * The last field takes the sixth instance from that second holder.
         */
        @JvmField
        val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(
            `ComposableSingletons$DialogsKt$lambda_3$1`.`INSTANCE$6`,
            false,
            -1167877634,
        )
    }
}
