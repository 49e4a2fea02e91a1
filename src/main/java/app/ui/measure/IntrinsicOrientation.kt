package app.ui.measure

/**
 * Chooses whether IntrinsicSizeMeasurable takes the intrinsic width or the intrinsic height.
 */
enum class IntrinsicOrientation { Width, Height }
