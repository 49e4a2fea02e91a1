package app.theme

import androidx.compose.ui.unit.dp

/**
 * Sizes in dp, passed straight to padding, size and shape modifiers.
 */
@Suppress("unused")
object AppDimens {
    // ----------------------------------------------
    // region Non composable dimens
    // ----------------------------------------------
    val dimen01 = 72.dp

    val dimen02 = 32.dp

    val dimen03 = 48.dp

    /**
     * Same value as dimen02; separate names let either one change on its own.
     */
    val dimen04 = 32.dp

    val dimen05 = 18.dp

    val dimen06 = 6.dp

    val dimen07 = 9.dp

    val dimen08 = 5.dp

    val dimen09 = 4.dp

    val dimen10 = 8.dp

    val dimen11 = 16.dp

    val dimen12 = 32.dp

    val dimen13 = 32.dp

    val dimen14 = 64.dp

    val dimen15 = 10.dp

    val dimen16 = 48.dp

    val dimen17 = 100.dp

    val dimen18 = 24.dp

    val dimen19 = 3.dp

    val dimen20 = 146.dp

    val dimen21 = 48.dp

    val dimen22 = 24.dp

    val dimen23 = 24.dp

    val dimen24 = 24.dp

    val dimen25 = 24.dp

    val dimen26 = 16.dp

    val dimen27 = 24.dp

    val dimen28 = 36.dp

    val dimen29 = 16.dp

    val dimen30 = 16.dp

    val dimen31 = 14.dp

    val dimen32 = 3.dp

    val dimen33 = 24.dp

    val dimen34 = 22.dp

    val dimen35 = 48.dp

    val dimen36 = 32.dp

    val dimen37 = 16.dp

    val dimen38 = 40.dp

    val dimen39 = 40.dp

    val dimen40 = 64.dp

    val dimen41 = 24.dp

    val dimen42 = 48.dp

    val dimen43 = 64.dp

    val dimen44 = 88.dp

    val dimen45 = 3.dp

    val dimen46 = 6.dp

    val dimen47 = 5.dp

    val dimen48 = 32.dp

    val dimen49 = 48.dp

    val dimen50 = 116.dp

    val dimen51 = 56.dp

    val dimen52 = 58.dp

    val dimen53 = 50.dp

    val dimen54 = 200.dp

    val dimen55 = 56.dp

    val dimen56 = 100.dp

    val dimen57 = 20.dp

    val dimen58 = 20.dp

    val dimen59 = 140.dp

    val dimen60 = 143.dp

    /**
     * dimen61 to 68 rise in steps: 2, 4, 8, 12, 16, 24, 32, 36.
     */
    val dimen61 = 2.dp

    val dimen62 = 4.dp

    val dimen63 = 8.dp

    val dimen64 = 12.dp

    val dimen65 = 16.dp

    val dimen66 = 24.dp

    val dimen67 = 32.dp

    val dimen68 = 36.dp

    /**
     * dimen69 to 71 repeat 16, 24 and 32 from the run above.
     */
    val dimen69 = 16.dp

    val dimen70 = 24.dp

    val dimen71 = 32.dp

    val dimen72 = 1.dp
    // endregion

    // ----------------------------------------------
    // region Named dimens
    // ----------------------------------------------
    val textFieldPaddingHorizontal = 16.dp

    val textFieldPaddingVertical = 12.dp

    val iconPaddingStart = 8.dp

    val iconSize = 24.dp

    val rippleRadius = 20.dp

    val ratingStarSize = 32.dp

    val fieldSpacing = 16.dp

    val edgePadding = 16.dp

    val cardTopPadding = 24.dp

    val textStartPadding = 16.dp

    val textEndPadding = 16.dp

    val titleSpacing = 8.dp

    val actionSpacing = 8.dp

    val containerSize = 40.dp

    /** Space between a screen's curved header and its content. */
    val contentTopPadding = 16.dp

    /** Side padding of a screen's top content. */
    val horizontalPadding = 24.dp

    /** Padding around a screen's content blocks (search bar, lists). */
    val contentPadding = 16.dp

    /** Space above and below the address search bar. */
    val searchBarVerticalPadding = 8.dp

    /** Space above and below the search's loading indicator. */
    val loaderVerticalPadding = 24.dp

    /** Space above and below each item of a list of choices. */
    val itemSpacing = 4.dp

    /** Space above and below a form's sections. */
    val sectionSpacing = 16.dp

    /** Least height of buttons and input fields. */
    val controlHeight = 48.dp

    /** Corner radius of rounded buttons. */
    val cornerMedium = 8.dp

    /** Padding before and after a label inside a button. */
    val labelStartPadding = 16.dp

    val labelEndPadding = 8.dp

    /** Space between a list row's leading icon and its text. */
    val iconEndPadding = 16.dp

    /** Least height of a list row (the side menu's items). */
    val cellHeight = 56.dp

    /** Space above and below a list page's loading indicator (the ride history). */
    val loaderPadding = 24.dp

    /** Padding inside a ride history item's border. */
    val itemPaddingStart = 16.dp

    val itemPaddingTop = 12.dp

    val itemPaddingEnd = 16.dp

    val itemPaddingBottom = 12.dp
    // endregion
}
