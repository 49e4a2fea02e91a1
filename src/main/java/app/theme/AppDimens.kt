package app.theme

/**
 * Plain floats with no unit attached; callers apply one, as Theme.kt does with .dp.
 */
@Suppress("unused")
object AppDimens {
    // ----------------------------------------------
    // region Non composable dimens
    // ----------------------------------------------
    val dimen01 = 72.0f

    val dimen02 = 32.0f

    val dimen03 = 48.0f

    /**
     * Same value as dimen02; separate names let either one change on its own.
     */
    val dimen04 = 32.0f

    val dimen05 = 18.0f

    val dimen06 = 6.0f

    val dimen07 = 9.0f

    val dimen08 = 5.0f

    val dimen09 = 4.0f

    val dimen10 = 8.0f

    val dimen11 = 16.0f

    val dimen12 = 32.0f

    val dimen13 = 32.0f

    val dimen14 = 64.0f

    val dimen15 = 10.0f

    val dimen16 = 48.0f

    val dimen17 = 100.0f

    val dimen18 = 24.0f

    val dimen19 = 3.0f

    val dimen20 = 146.0f

    val dimen21 = 48.0f

    val dimen22 = 24.0f

    val dimen23 = 24.0f

    val dimen24 = 24.0f

    val dimen25 = 24.0f

    val dimen26 = 16.0f

    val dimen27 = 24.0f

    val dimen28 = 36.0f

    val dimen29 = 16.0f

    val dimen30 = 16.0f

    val dimen31 = 14.0f

    val dimen32 = 3.0f

    val dimen33 = 24.0f

    val dimen34 = 22.0f

    val dimen35 = 48.0f

    val dimen36 = 32.0f

    val dimen37 = 16.0f

    val dimen38 = 40.0f

    val dimen39 = 40.0f

    val dimen40 = 64.0f

    val dimen41 = 24.0f

    val dimen42 = 48.0f

    val dimen43 = 64.0f

    val dimen44 = 88.0f

    val dimen45 = 3.0f

    val dimen46 = 6.0f

    val dimen47 = 5.0f

    val dimen48 = 32.0f

    val dimen49 = 48.0f

    val dimen50 = 116.0f

    val dimen51 = 56.0f

    val dimen52 = 58.0f

    val dimen53 = 50.0f

    val dimen54 = 200.0f

    val dimen55 = 56.0f

    val dimen56 = 100.0f

    val dimen57 = 20.0f

    val dimen58 = 20.0f

    val dimen59 = 140.0f

    val dimen60 = 143.0f

    /**
     * dimen61 to 68 rise in steps: 2, 4, 8, 12, 16, 24, 32, 36.
     */
    val dimen61 = 2.0f

    val dimen62 = 4.0f

    val dimen63 = 8.0f

    val dimen64 = 12.0f

    val dimen65 = 16.0f

    val dimen66 = 24.0f

    val dimen67 = 32.0f

    val dimen68 = 36.0f

    /**
     * dimen69 to 71 repeat 16, 24 and 32 from the run above.
     */
    val dimen69 = 16.0f

    val dimen70 = 24.0f

    val dimen71 = 32.0f

    val dimen72 = 1.0f
    // endregion
}
