package app.di.core

import app.format.DateFormatter
import app.format.LongDateFormatter
import app.format.ShortTimeFormatter
import app.format.TextTransformer
import app.format.TitleCaser
import fare.validation.FareValidator
import fare.validation.FareValidatorImpl
import validation.EmailChecker

/**
 * App-wide formatters and validators. Each provider returns a new instance per call.
 */
class AppModule {

    /** Capitalises each word, as the history details screen shows names and addresses. */
    fun provideCapitalizeStringFormatter(): TextTransformer = TitleCaser()

    /** The long date format used across the app's screens. */
    fun provideDateFormatter(): DateFormatter = LongDateFormatter()

    /** Times of day (pickup times in the ride lists), in the locale's short time style. */
    fun provideTimeFormatter(): DateFormatter = ShortTimeFormatter()

    /** Checks an e-mail address' shape; null and blank addresses are invalid. */
    fun provideEmailValidator(): EmailChecker = EmailChecker()

    /** Rejects fares the server returned without a usable amount. */
    fun provideFareValidator(): FareValidator = FareValidatorImpl()
}
