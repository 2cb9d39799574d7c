package com.raltelin.wallflow.ui.settings.composables

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by the settings sections.
@OptIn(ComposeCompilerApi::class)
object `ComposableSingletons$SectionsKt` {
  @JvmField
  val lambda_1: ComposableLambda

  @JvmField
  val lambda_2: ComposableLambda

  @JvmField
  val lambda_3: ComposableLambda

  @JvmField
  val lambda_5: ComposableLambda

  @JvmField
  val lambda_6: ComposableLambda

  @JvmField
  val lambda_7: ComposableLambda

  @JvmField
  val lambda_8: ComposableLambda

  @JvmField
  val lambda_10: ComposableLambda

  @JvmField
  val lambda_11: ComposableLambda

  @JvmField
  val lambda_12: ComposableLambda

  @JvmField
  val lambda_13: ComposableLambda

  @JvmField
  val lambda_14: ComposableLambda

  @JvmField
  val lambda_16: ComposableLambda

  @JvmField
  val lambda_17: ComposableLambda

  @JvmField
  val lambda_18: ComposableLambda

  @JvmField
  val lambda_19: ComposableLambda

  @JvmField
  val lambda_21: ComposableLambda

  @JvmField
  val lambda_22: ComposableLambda

  @JvmField
  val lambda_23: ComposableLambda

  @JvmField
  val lambda_24: ComposableLambda

  @JvmField
  val lambda_25: ComposableLambda

  @JvmField
  val lambda_27: ComposableLambda

  @JvmField
  val lambda_28: ComposableLambda

  @JvmField
  val lambda_29: ComposableLambda

  @JvmField
  val lambda_30: ComposableLambda

  @JvmField
  val lambda_32: ComposableLambda

  @JvmField
  val lambda_34: ComposableLambda

  @JvmField
  val lambda_35: ComposableLambda

  @JvmField
  val lambda_37: ComposableLambda

  /**
   * Runs once, when the object is first accessed, and the JVM's class initialization makes that
   * single run thread-safe. Every caller therefore sees the same instances. Each val must be
   * assigned exactly once here, or the object will not compile.
   */
  init {
    // The first argument is the key that identifies this lambda's group in the composition. Keep
    // each key unchanged, since a new key makes the runtime treat the content as a different group
    // and drop state remembered under the old one. The second argument is `tracked`. With false,
    // the instance does not record which scopes call it, so replacing its body does not invalidate
    // them. That fits bodies that never change after creation.
    lambda_1 = composableLambdaInstance(
        -938071484,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$19`
    )
    lambda_2 = composableLambdaInstance(
        2088657598,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$17`
    )
    lambda_3 = composableLambdaInstance(
        -939185146,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$24`
    )
    // Some instances are created without being kept in a field.
    composableLambdaInstance(
        -1759799893,
        false,
        `ComposableSingletons$SectionsKt$lambda_4$1`.INSTANCE
    )
    lambda_5 = composableLambdaInstance(
        -1891682309,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$28`
    )
    lambda_6 = composableLambdaInstance(
        -1058755615,
        false,
        `ComposableSingletons$SectionsKt$lambda_4$1`.`INSTANCE$2`
    )
    lambda_7 = composableLambdaInstance(
        -1494275996,
        false,
        `ComposableSingletons$SectionsKt$lambda_4$1`.`INSTANCE$3`
    )
    lambda_8 = composableLambdaInstance(
        1338411497,
        false,
        `ComposableSingletons$SectionsKt$lambda_4$1`.`INSTANCE$4`
    )
    // This is the ninth call in the sequence, which is why no lambda_9 field exists.
    composableLambdaInstance(
        1932285988,
        false,
        `ComposableSingletons$SectionsKt$lambda_4$1`.`INSTANCE$5`
    )
    lambda_10 = composableLambdaInstance(
        -1096594012,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$20`
    )
    lambda_11 = composableLambdaInstance(
        385459769,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$9`
    )
    lambda_12 = composableLambdaInstance(
        578390970,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$10`
    )
    lambda_13 = composableLambdaInstance(
        771322171,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$11`
    )
    lambda_14 = composableLambdaInstance(
        -861639922,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$12`
    )
    composableLambdaInstance(
        -267765431,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$13`
    )
    lambda_16 = composableLambdaInstance(
        1119015680,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$21`
    )
    lambda_17 = composableLambdaInstance(
        -1093809835,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$14`
    )
    lambda_18 = composableLambdaInstance(
        836421014,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$15`
    )
    lambda_19 = composableLambdaInstance(
        642683064,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$16`
    )
    composableLambdaInstance(
        1767688563,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$18`
    )
    lambda_21 = composableLambdaInstance(
        -383866081,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$22`
    )
    lambda_22 = composableLambdaInstance(
        1576804040,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$23`
    )
    lambda_23 = composableLambdaInstance(
        -607471897,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$24`
    )
    lambda_24 = composableLambdaInstance(
        728363240,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$19`
    )
    lambda_25 = composableLambdaInstance(
        1578200643,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$20`
    )
    composableLambdaInstance(
        -1572834712,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$21`
    )
    lambda_27 = composableLambdaInstance(
        -258113379,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$25`
    )
    lambda_28 = composableLambdaInstance(
        -513181400,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$22`
    )
    lambda_29 = composableLambdaInstance(
        -1534282590,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$23`
    )
    lambda_30 = composableLambdaInstance(
        -295568637,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$25`
    )
    composableLambdaInstance(
        -1497042690,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$26`
    )
    lambda_32 = composableLambdaInstance(
        1461384486,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$27`
    )
    composableLambdaInstance(
        640769739,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$28`
    )
    lambda_34 = composableLambdaInstance(
        359802014,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$26`
    )
    lambda_35 = composableLambdaInstance(
        -1206289873,
        false,
        `ComposableSingletons$DialogsKt$lambda_5$1`.`INSTANCE$29`
    )
    composableLambdaInstance(
        23950164,
        false,
        `ComposableSingletons$SectionsKt$lambda_4$1`.`INSTANCE$1`
    )
    lambda_37 = composableLambdaInstance(
        -481382105,
        false,
        `ComposableSingletons$DialogsKt$lambda_1$1`.`INSTANCE$27`
    )
  }
}
