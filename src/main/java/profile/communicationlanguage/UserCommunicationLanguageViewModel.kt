/*
 * Loads the available languages and the user's current language at the same time, then publishes
 * them as selectable rows. Rows are published only if the user's language is among the available
 * ones. Taps update a shared in-place list and enable saving only when the choice differs from the
 * loaded language. Saving sends the chosen tag as a `Locale`, records analytics events, and either
 * navigates back or posts an error dialog. `fetchLanguages` must finish successfully before taps
 * make sense, since it sets `currentUserLanguage` and fills the list that taps index into.
 */
package profile.communicationlanguage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dispatch.DispatcherRunner
import analytics.events.UpdateCommunicationLanguageSaveFailedEvent
import analytics.events.UpdateCommunicationLanguageSaveSelectedEvent
import analytics.events.UpdateCommunicationLanguageSaveSucceededEvent
import analytics.events.UpdateCommunicationLanguageViewedEvent
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.ui.LoadState
import app.ui.ViewModelBase
import app.event.Event
import util.GeoTimeHelper
import result.ActionResult
import app.result.Result
import userlanguage.UserLanguageUseCase
import languages.AvailableLanguagesUseCase
import profile.UpdateUserProfileLocaleUseCase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserCommunicationLanguageViewModel(
    application: Application,
    private val languageUseCase: DispatcherRunner,
    private val availableLanguagesUseCase: AvailableLanguagesUseCase,
    private val userLanguageUseCase: UserLanguageUseCase,
    private val languageAvailabilityUseCase: UpdateUserProfileLocaleUseCase,
    @JvmField val onNavigateBack: () -> Unit
) : ViewModelBase(application) {

    override fun requestDismiss() {
        onNavigateBack()
    }

    /**
     * The user's language from the last successful fetch; compared with the selection to decide
     * whether saving is enabled.
     */
    private var currentUserLanguage: String? = null
    /**
     * The id of the last tapped row; stays null until a tap, so saving does nothing before then.
     */
    private var selectedLanguage: String? = null
    val languagesLiveData = MutableLiveData<List<CommunicationLanguageItemViewModel>>()
    val isSaveEnabledLiveData = MutableLiveData<Boolean>()
    /**
     * The list handed to `languagesLiveData`; the same instance is posted again after every change
     * instead of a copy.
     */
    private val languageItems = arrayListOf<CommunicationLanguageItemViewModel>()

    fun fetchLanguages() {
        languageItems.clear()
        viewModelScope.launch(Dispatchers.IO) {
            // Both requests start before either is awaited, so they run concurrently.
            val languagesDeferred = viewModelScope.async(Dispatchers.IO) { availableLanguagesUseCase.execute() }
            val userLanguageDeferred = viewModelScope.async(Dispatchers.IO) { userLanguageUseCase.execute() }

            val languagesResult = languagesDeferred.await()
            val userLanguageResult = userLanguageDeferred.await()
            // Either request failing gives the Error state.
            if (languagesResult is Result.Success && userLanguageResult is Result.Success) {
                val userLanguage = userLanguageResult.value
                val isAnyLanguageSelected = languagesResult.value.any {
                    userLanguage.language == it.language
                }
                val availableLanguages = languagesResult.value.map {
                    val id = it.language
                    val isSelected = userLanguage.language == it.language
                    val text = GeoTimeHelper.displayName(it)
                    CommunicationLanguageItemViewModel(id, isSelected, text, ::onLanguageItemSelected)
                }.filter {
                    isAnyLanguageSelected
                }
                if (availableLanguages.isNotEmpty()) {
                    this@UserCommunicationLanguageViewModel.currentUserLanguage = userLanguage.language
                    // The shared list is changed on the main thread, where the UI reads it.
                    withContext(Dispatchers.Main) {
                        languageItems.clear()
                        languageItems.addAll(availableLanguages)
                    }
                    languagesLiveData.postValue(languageItems)
                    setLoadingState(LoadState.Loaded)
                } else {
                    setLoadingState(LoadState.Error)
                }
            } else {
                setLoadingState(LoadState.Error)
            }
        }
    }

    private fun onLanguageItemSelected(clickedPosition: Int) {
        // `clickedPosition` indexes the shared list directly, so it must come from the currently
        // published list.
        selectedLanguage = languageItems[clickedPosition].id
        // Selection is single-choice: every row is reset, and only the matching id stays selected.
        languageItems.forEach { item ->
            item.isSelected = item.id == selectedLanguage
        }
        languagesLiveData.postValue(languageItems)

        GeoTimeHelper.onLanguageChanged(currentUserLanguage, selectedLanguage) { original, selected ->
            // enable saving if there is a change
            isSaveEnabledLiveData.postValue(original != selected)
        } ?: isSaveEnabledLiveData.postValue(false)
    }

    /**
     * Only records a viewed analytics event; it does not reload languages.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            languageUseCase.dispatch(UpdateCommunicationLanguageViewedEvent)
        }
    }

    fun onRequestSaveCommunicationLanguage() {
        viewModelScope.launch(Dispatchers.IO) {
            // The save-selected event is sent before checking for a selection, so it is recorded
            // even when nothing has been chosen.
            languageUseCase.dispatch(UpdateCommunicationLanguageSaveSelectedEvent)
            val code = selectedLanguage ?: return@launch
            // The stored id is read as a BCP 47 tag, e.g. "fr" becomes the French locale.
            val language = Locale.forLanguageTag(code)
            when (languageAvailabilityUseCase.updateLocale(language)) {
                is ActionResult.Success -> {
                    languageUseCase.dispatch(UpdateCommunicationLanguageSaveSucceededEvent)
                    // The loading state is reset on both success and failure; any other result
                    // leaves it unchanged.
                    loadingState.postValue(Event(EmptyLoadingState))
                    onNavigateBack()
                }
                is ActionResult.Failure -> {
                    languageUseCase.dispatch(UpdateCommunicationLanguageSaveFailedEvent)
                    loadingState.postValue(Event(EmptyLoadingState))
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                }
                else -> Unit
            }
        }
    }
}
