/*
 * A single shared dialog message that sets only a title string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

internal object LanguageLoaderInputEvent: DialogMessage(
titleResId = R.string.updating_language_loader_input
)
