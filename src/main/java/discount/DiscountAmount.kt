package discount

/** An amount (tip or discount) together with how it is given ([TipsType]); the amount may be missing. */
data class DiscountAmount(
    val amount: Double?,
    val type: TipsType
) {
    val tipsType: TipsType
        get() = type
}
