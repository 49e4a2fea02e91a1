package offer

import discount.TipsType
import app.service.ServiceList
import app.display.FareDisplay
import fare.Fare
import androidx.lifecycle.AndroidViewModel
import app.fare.FareFormatter
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.ui.PropertyViewModel as PropertyState
import app.ui.getFormattedString
import com.sixfiveninetaxis.passengerapp.R
import app.di3.DialogEvent
import app.di3.TravelRulesDateTimeError
import app.di3.TravelRulesFrequencyError
import app.di3.TravelRulesLocationError
import app.di3.TravelRulesMaxAmountError
import app.di3.TravelRulesPeriodError
import errors.ErrorInfo

/** Formats the fare, or returns an empty fare display when there is none. */
fun toFareViewData(formatter: FareFormatter, fare: Fare?): FareDisplay =
    fare?.let(formatter::format) ?: FareDisplay()

/** Builds the promo code reduction text; enabled only when there is text and the coupon is applied. */
fun buildPromoCodeInput(
    viewModel: AndroidViewModel,
    doubleFormatter: DoubleFormatter,
    integerFormatter: IntegerFormatter,
    coupon: ServiceList?,
    couponApplied: Boolean,
): PropertyState<String> {
    // Other or missing types give null text. Percentages are truncated to Int, so 12.5 shows as
    // 12.
    val discountText = when (coupon?.discount?.type) {
        TipsType.CURRENCY -> doubleFormatter.format(coupon?.discount?.value)
        TipsType.PERCENTAGE -> integerFormatter.format(coupon?.discount?.value?.toInt())
        else -> null
    }
    val promoCodeReduction = discountText?.let { viewModel.getFormattedString(R.string.promo_code_reduction_input, it) }
    // A null or empty text disables the input even when the coupon is applied.
    return PropertyState(promoCodeReduction, promoCodeReduction.orEmpty().isNotEmpty() && couponApplied)
}

/** The error of the business account's travel rule that the server says a booking breaks, titled with the rule's name; null for other errors. */
fun travelRuleError(error: ErrorInfo?): DialogEvent? = when (error?.code) {
    "travel_rule_max_amount" -> TravelRulesMaxAmountError(error.message)
    "travel_rule_location" -> TravelRulesLocationError(error.message)
    "travel_rule_date_time" -> TravelRulesDateTimeError(error.message)
    "travel_rule_frequency" -> TravelRulesFrequencyError(error.message)
    "travel_rule_period" -> TravelRulesPeriodError(error.message)
    else -> null
}
