/*
 * Helper and extension functions that turn resource ids, theme attributes and fare or payment
 * values into strings, drawables, spans and flags for the UI. The view-model extensions reach
 * resources through the PassengerAppApplication returned by getApplication. getAppDrawable instead
 * goes through the app's current activity, and yields null when no activity is current. Both icon
 * mappers are when expressions with no else branch, so adding a DomainPaymentMethodType case fails
 * compilation until both mappers handle it.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.passengerapp.PassengerAppApplication
import com.sixfiveninetaxis.passengerapp.R
import fare.Fare
import fare.FareType

fun AndroidViewModel.getAppString(@StringRes id: Int): String = getApplication<PassengerAppApplication>().getString(id)

@SuppressLint("ResourceType")
fun AndroidViewModel.getAppDrawable(@DrawableRes id: Int) = getApplication<PassengerAppApplication>().contextProvider.currentActivity?.let { activity ->
    ContextCompat.getDrawable(activity, id)
}

/**
 * Each arg fills a placeholder in the resource text, using the default locale; for example "Hi
 * %1$s" with "there" gives "Hi there".
 */
fun AndroidViewModel.getFormattedString(@StringRes id: Int, vararg args: String) = String.format(getAppString(id), *args)

/**
 * getQuantityString chooses the plural form for quantity and already fills args. The result is
 * then passed through String.format again with no arguments.
 */
fun AndroidViewModel.getPluralString(@PluralsRes id: Int, quantity: Int, vararg args: String) = String.format(getApplication<PassengerAppApplication>().resources.getQuantityString(id, quantity, *args))

/**
 * boldStart is inclusive and boldEnd exclusive, so "Total 5" with 6 and 7 bolds only "5". Both
 * must lie within the string, with start not after end. INCLUSIVE_INCLUSIVE also bolds text later
 * inserted at either edge.
 */
fun buildBoldSpan(string: String, boldStart: Int, boldEnd: Int): CharSequence =
    SpannableStringBuilder(string).apply {
        setSpan(
            StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

/**
 * Only the night bits of uiMode are compared; an undefined night mode counts as day.
 */
fun isNightMode(context: Context) = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
    Configuration.UI_MODE_NIGHT_NO -> false
    Configuration.UI_MODE_NIGHT_YES -> true
    else -> false
}

/**
 * Same as [isNightMode] for this context.
 */
@JvmName("isNightModeOf")
fun Context.isNightMode(): Boolean = isNightMode(this)

/**
 * A null fare gives null, the same as a fare whose type is null.
 */
fun getFareTypeLabel(context: Context, fare: Fare?): String? {
    return when (fare?.type) {
        FareType.FIXED -> context.getString(R.string.label_fixed_fare_type)
        FareType.RANGE -> context.getString(R.string.label_range_fare_type)
        FareType.ESTIMATE -> context.getString(R.string.label_estimated_fare_type)
        null -> null
    }
}

@DrawableRes
fun getCardIconRes(paymentMethodType: DomainPaymentMethodType) = when (paymentMethodType) {
    DomainPaymentMethodType.AMEX -> R.drawable.ic_card_amex
    DomainPaymentMethodType.DINERS -> R.drawable.ic_card_dinersclub
    DomainPaymentMethodType.DISCOVER -> R.drawable.ic_card_discover
    DomainPaymentMethodType.JCB -> R.drawable.ic_card_jcb
    DomainPaymentMethodType.MASTERCARD -> R.drawable.ic_card_mastercard
    DomainPaymentMethodType.UNION_PAY -> R.drawable.ic_card_unionpay
    DomainPaymentMethodType.VISA -> R.drawable.ic_card_visa
    DomainPaymentMethodType.LEGACY_BUSINESS,
    DomainPaymentMethodType.BUSINESS_SOLUTION -> R.drawable.ic_card_businessaccount
    DomainPaymentMethodType.GOOGLE_PAY -> R.drawable.ic_google_pay
    DomainPaymentMethodType.UNKNOWN,
    DomainPaymentMethodType.CASH -> R.drawable.ic_card_unknown
}

@DrawableRes
fun getSmallCardIconRes(paymentMethodType: DomainPaymentMethodType) = when (paymentMethodType) {
    DomainPaymentMethodType.AMEX -> R.drawable.ic_card_amex_small
    DomainPaymentMethodType.DINERS -> R.drawable.ic_card_dinersclub_small
    DomainPaymentMethodType.DISCOVER -> R.drawable.ic_card_discover_small
    DomainPaymentMethodType.JCB -> R.drawable.ic_card_jcb_small
    DomainPaymentMethodType.MASTERCARD -> R.drawable.ic_card_mastercard_small
    DomainPaymentMethodType.UNION_PAY -> R.drawable.ic_card_unionpay_small
    DomainPaymentMethodType.VISA -> R.drawable.ic_card_visa_small
    DomainPaymentMethodType.LEGACY_BUSINESS,
    DomainPaymentMethodType.BUSINESS_SOLUTION -> R.drawable.ic_card_businessaccount_small
    DomainPaymentMethodType.GOOGLE_PAY -> R.drawable.ic_google_pay_small
    DomainPaymentMethodType.UNKNOWN,
    DomainPaymentMethodType.CASH -> R.drawable.ic_card_unknown_small
}

/**
 * Attempts to find the NavController associated with the given navHostId id for the provided activity.
 * If the id doesn't exist or the NavHostFragment doesn't have a NavController, returns null
 * instead of throwing [IllegalArgumentException] or [IllegalStateException]
 */
fun Activity?.findNavController(viewId: Int): NavController? = try {
    // A null activity returns null without calling Navigation.
    this?.let { Navigation.findNavController(it, viewId) }
} catch (exception: IllegalArgumentException) {
    null
} catch (exception: IllegalStateException) {
    null
}

/**
 * Returns the resolved value's data field, for example a packed color for a color attribute. If
 * the attribute is not found, this is whatever data typedValue already held, which is 0 for the
 * default new TypedValue.
 */
fun Context.resolveThemeAttribute(attrRes: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attrRes, typedValue, resolveRefs)
    return typedValue.data
}
