package app.di.core

import app.format.DateFormatter
import app.format.LongDateFormatter
import app.format.TextTransformer
import app.format.TitleCaser
import fare.validation.FareValidator
import fare.validation.FareValidatorImpl
import validation.EmailChecker
import validation.StringChecker

/**
 * App-wide formatters and validators. Each provider returns a new instance per call.
 */
class AppModule {

    /** Capitalises each word, as the history details screen shows names and addresses. */
    fun provideCapitalizeStringFormatter(): TextTransformer = TitleCaser()

    /** The long date format used across the app's screens. */
    fun provideDateFormatter(): DateFormatter = LongDateFormatter()

    /** Checks an e-mail address' shape; null and blank addresses are invalid. */
    fun provideEmailValidator(): StringChecker = EmailChecker()

    /** Rejects fares the server returned without a usable amount. */
    fun provideFareValidator(): FareValidator = FareValidatorImpl()
}
