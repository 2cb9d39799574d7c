package com.raltelin.wallflow.ui.screens.settings.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each top-level value is built once, when this file's class is loaded, and then shared by every
 * use, so its lambda is not rebuilt on recomposition. Every entry passes false as the middle
 * argument, and no two entries share an integer key. Give any new entry a key distinct from all of
 * these.
 */
val lambda_1 = ComposableLambdaImpl(DialogsLambda1.INSTANCE, false, 798294177)

val lambda_2 = ComposableLambdaImpl(DialogsLambda1.INSTANCE7, false, -558884968)

val lambda_3 = ComposableLambdaImpl(DialogsLambda3.INSTANCE, false, -251569918)

val lambda_4 = ComposableLambdaImpl(DialogsLambda3.INSTANCE26, false, 1430257994)

val lambda_6 = ComposableLambdaImpl(DialogsLambda1.INSTANCE21, false, -1384036249)

val lambda_7 = ComposableLambdaImpl(DialogsLambda1.INSTANCE24, false, -285820400)

val lambda_8 = ComposableLambdaImpl(DialogsLambda5.INSTANCE19, false, -1366528889)

val lambda_9 = ComposableLambdaImpl(DialogsLambda5.INSTANCE20, false, -1933440922)

val lambda_10 = ComposableLambdaImpl(DialogsLambda3.INSTANCE8, false, -373294083)

val lambda_11 = ComposableLambdaImpl(DialogsLambda3.INSTANCE9, false, -102672555)

val lambda_12 = ComposableLambdaImpl(DialogsLambda3.INSTANCE10, false, 209811801)

val lambda_13 = ComposableLambdaImpl(DialogsLambda1.INSTANCE3, false, -1291231779)

val lambda_14 = ComposableLambdaImpl(DialogsLambda1.INSTANCE4, false, 233048781)

val lambda_15 = ComposableLambdaImpl(DialogsLambda3.INSTANCE11, false, 1145682457)

val lambda_16 = ComposableLambdaImpl(DialogsLambda3.INSTANCE12, false, -1331718832)

val lambda_17 = ComposableLambdaImpl(DialogsLambda1.INSTANCE5, false, 1340366770)

val lambda_18 = ComposableLambdaImpl(DialogsLambda1.INSTANCE6, false, 1266782192)

val lambda_19 = ComposableLambdaImpl(DialogsLambda3.INSTANCE13, false, -212122582)

val lambda_20 = ComposableLambdaImpl(DialogsLambda3.INSTANCE14, false, -1992031398)

val lambda_22 = ComposableLambdaImpl(DialogsLambda1.INSTANCE8, false, 1909563427)

val lambda_23 = ComposableLambdaImpl(DialogsLambda1.INSTANCE9, false, 406465121)

val lambda_24 = ComposableLambdaImpl(DialogsLambda3.INSTANCE16, false, 876395809)

val lambda_26 = ComposableLambdaImpl(DialogsLambda1.INSTANCE10, false, 388247590)

val lambda_27 = ComposableLambdaImpl(DialogsLambda1.INSTANCE11, false, -2109928177)

val lambda_28 = ComposableLambdaImpl(DialogsLambda3.INSTANCE18, false, -282896667)

val lambda_29 = ComposableLambdaImpl(DialogsLambda3.INSTANCE19, false, 116609145)

val lambda_30 = ComposableLambdaImpl(DialogsLambda3.INSTANCE20, false, 332312035)

val lambda_31 = ComposableLambdaImpl(DialogsLambda1.INSTANCE12, false, 1054426611)

val lambda_32 = ComposableLambdaImpl(DialogsLambda1.INSTANCE13, false, -1140802255)

val lambda_33 = ComposableLambdaImpl(DialogsLambda3.INSTANCE21, false, -940487988)

val lambda_34 = ComposableLambdaImpl(DialogsLambda3.INSTANCE22, false, -1035341977)

val lambda_35 = ComposableLambdaImpl(DialogsLambda3.INSTANCE23, false, 1764488359)

val lambda_37 = ComposableLambdaImpl(DialogsLambda1.INSTANCE14, false, -420417292)

val lambda_38 = ComposableLambdaImpl(DialogsLambda1.INSTANCE15, false, -1549120995)

val lambda_39 = ComposableLambdaImpl(DialogsLambda3.INSTANCE25, false, 1951225203)

val lambda_40 = ComposableLambdaImpl(DialogsLambda3.INSTANCE27, false, -1843433678)

val lambda_41 = ComposableLambdaImpl(DialogsLambda3.INSTANCE28, false, 1647309877)

val lambda_42 = ComposableLambdaImpl(DialogsLambda3.INSTANCE29, false, -19683030)

val lambda_43 = ComposableLambdaImpl(DialogsLambda5.INSTANCE1, false, 215415149)

val lambda_44 = ComposableLambdaImpl(DialogsLambda5.INSTANCE2, false, -1715706389)

val lambda_45 = ComposableLambdaImpl(DialogsLambda5.INSTANCE3, false, -1480608210)

val lambda_46 = ComposableLambdaImpl(DialogsLambda5.INSTANCE4, false, 1024464098)

val lambda_48 = ComposableLambdaImpl(DialogsLambda5.INSTANCE6, false, -1271719757)

val lambda_49 = ComposableLambdaImpl(DialogsLambda1.INSTANCE16, false, -745152270)

val lambda_50 = ComposableLambdaImpl(DialogsLambda5.INSTANCE7, false, 78180600)

val lambda_51 = ComposableLambdaImpl(DialogsLambda5.INSTANCE8, false, 1517625757)

val lambda_53 = ComposableLambdaImpl(DialogsLambda1.INSTANCE17, false, 414037085)

val lambda_54 = ComposableLambdaImpl(DialogsLambda1.INSTANCE18, false, -265258284)

val lambda_55 = ComposableLambdaImpl(DialogsLambda5.INSTANCE10, false, -297588418)

val lambda_56 = ComposableLambdaImpl(DialogsLambda5.INSTANCE11, false, 704510248)

val lambda_58 = ComposableLambdaImpl(DialogsLambda1.INSTANCE19, false, -38878755)

val lambda_59 = ComposableLambdaImpl(DialogsLambda1.INSTANCE20, false, 1910225492)

val lambda_60 = ComposableLambdaImpl(DialogsLambda5.INSTANCE13, false, -416787266)

val lambda_61 = ComposableLambdaImpl(DialogsLambda5.INSTANCE14, false, -726240536)

val lambda_63 = ComposableLambdaImpl(DialogsLambda1.INSTANCE22, false, 251666366)

val lambda_64 = ComposableLambdaImpl(DialogsLambda1.INSTANCE23, false, 821938172)

val lambda_65 = ComposableLambdaImpl(DialogsLambda5.INSTANCE16, false, -1872228329)

val lambda_66 = ComposableLambdaImpl(DialogsLambda5.INSTANCE17, false, -101351169)
