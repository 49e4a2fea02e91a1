/*
 * Backs the communication language screen. refresh loads the offered languages and the user's
 * current one in parallel, then publishes them as rows with the current one marked. Tapping a row
 * moves the selection, and saving is enabled only while the choice differs from the user's
 * language. Saving sends the chosen tag as a Locale to the profile, then closes the screen on
 * success or posts an error dialog on failure. refresh has to succeed first: until then no
 * language is selected and onSaveClick does nothing.
 */
package languageui

import analytics.events.UpdateCommunicationLanguageSaveFailedEvent
import analytics.events.UpdateCommunicationLanguageSaveSelectedEvent
import analytics.events.UpdateCommunicationLanguageSaveSucceededEvent
import analytics.events.UpdateCommunicationLanguageViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.result.Result
import app.ui.LoadState
import app.ui.ViewModelBase
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import languages.AvailableLanguagesUseCase
import profile.UpdateUserProfileLocaleUseCase
import result.ActionResult
import userlanguage.UserLanguageUseCase
import java.util.Locale

/**
 * The communication language screen: lists the offered languages with the user's one selected;
 * saving a different one updates the profile's locale and goes back to the profile.
 */
class CommunicationLanguageViewModel(
    application: Application,
    private val analytics: DispatcherRunner,
    private val availableLanguagesUseCase: AvailableLanguagesUseCase,
    private val userLanguageUseCase: UserLanguageUseCase,
    private val updateUserProfileLocaleUseCase: UpdateUserProfileLocaleUseCase,
    private val onBack: () -> Unit
) : ViewModelBase(application) {

    /**
     * postItems fills these rows from the IO thread; onLanguageSelected rewrites them on the main
     * thread, changing only isSelected.
     */
    val languages = MutableLiveData<List<LanguageItem>>(emptyList())
    val isSaveEnabled = MutableLiveData(false)

    /**
     * The profile's current language code, compared with the selection to decide whether saving is
     * enabled; null until refresh succeeds.
     */
    private var userLanguage: String? = null
    private var selectedLanguage: String? = null

    override fun refresh() {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(UpdateCommunicationLanguageViewedEvent)
            // Both lookups run at once. The list shows only if both succeed, and an empty list
            // gets state 3 rather than 0.
            val available = async { availableLanguagesUseCase.execute() }
            val current = async { userLanguageUseCase.execute() }
            val availableResult = available.await()
            val currentResult = current.await()
            if (availableResult is Result.Success && currentResult is Result.Success) {
                userLanguage = currentResult.value.language
                // Set before postItems so the row for the user's language comes out selected.
                selectedLanguage = userLanguage
                postItems(availableResult.value)
                setLoadingState(if (availableResult.value.isEmpty()) 3 else 0)
            } else {
                setLoadingState(LoadState.Error)
            }
        }
    }

    override fun requestDismiss() = onBack()

    fun onLanguageSelected(language: String) {
        selectedLanguage = language
        languages.value = languages.value.orEmpty().map { it.copy(isSelected = it.language == language) }
        // Picking the saved language again turns saving back off.
        isSaveEnabled.value = language != userLanguage
    }

    fun onSaveClick() {
        val language = selectedLanguage ?: return
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(UpdateCommunicationLanguageSaveSelectedEvent)
            val result = updateUserProfileLocaleUseCase.updateLocale(Locale.forLanguageTag(language))
            // The loading state is reset whatever the outcome of the update.
            loadingState.postValue(Event(EmptyLoadingState))
            when (result) {
                is ActionResult.Success -> {
                    analytics.dispatch(UpdateCommunicationLanguageSaveSucceededEvent)
                    // The coroutine runs on IO, so onBack is switched to the main thread.
                    withContext(Dispatchers.Main) { onBack() }
                }
                is ActionResult.Failure -> {
                    analytics.dispatch(UpdateCommunicationLanguageSaveFailedEvent)
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }

    private fun postItems(locales: List<Locale>) {
        // Locales sharing a language keep only the first, so "pt" and "pt-BR" give one row. Each
        // is named in its own language, so "fr" becomes "Français".
        languages.postValue(locales.distinctBy { it.language }.map { locale ->
            LanguageItem(
                language = locale.language,
                name = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) },
                isSelected = locale.language == selectedLanguage
            )
        })
    }

    /** One language of the list, named in its own language. */
    data class LanguageItem(val language: String, val name: String, val isSelected: Boolean)
}
