package app.onboarding.tc

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events2.OnboardingTermsConditionsSelectedEvent
import analytics.events2.OnboardingTermsConditionsViewedEvent
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.ui.LoadState
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import dispatch.DispatcherRunner
import icon.IconModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landevo.SeenStatusHandler
import result.ActionResult
import ui.model.ClickableTextModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/**
 * Terms and conditions step of onboarding: shows a text whose link opens the terms page, and an
 * accept button. Accepting stores the HAS_SEEN_TC_ONBOARDING flag through seenStatusHandler and
 * moves on to the next step.
 */
class OnboardingTermsViewModel(
    application: Application,
    private val seenStatusHandler: SeenStatusHandler,
    private val analytics: DispatcherRunner,
    private val termsUrlProvider: TermsUrlProvider,
    private val onAccepted: suspend () -> Unit,
    private val openUrl: (String) -> Unit,
    private val onBack: () -> Unit
) : ViewModelBase(application) {

    val toolbar = MutableLiveData<ToolbarModel>()
    val clickableText = MutableLiveData<ClickableTextModel>()
    val continueButton = MutableLiveData<PrimaryButtonModel>()

    override fun refresh() {
        dispatch(analytics, OnboardingTermsConditionsViewedEvent)
        toolbar.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = IconModel(
                    drawableRes = R.drawable.ic_arrow_left,
                    onClick = onBack
                )
            )
        )
        // The link is the last part of the text: the accept sentence followed by the link label.
        val intro = getAppString(R.string.onboarding_tc_screen_text)
        val link = getAppString(R.string.onboarding_tc_screen_link)
        val text = "$intro $link"
        clickableText.postValue(
            ClickableTextModel(
                text = text,
                startIndex = text.length - link.length,
                endIndex = text.length,
                onClick = ::onTermsClick
            )
        )
        postButton(isLoading = false)
        setLoadingState(LoadState.Loaded)
    }

    override fun requestDismiss() = onBack()

    /** Opens the terms page; the flag is not set until the user accepts. */
    fun onTermsClick() {
        openUrl(termsUrlProvider.provideTermsUrl())
    }

    /** Stores that the terms were seen and accepted, then continues with the next step. */
    fun onAcceptClick() {
        dispatch(analytics, OnboardingTermsConditionsSelectedEvent)
        postButton(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            when (seenStatusHandler.setSeen(true)) {
                is ActionResult.Success -> onAccepted()
                is ActionResult.Failure -> {
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                    postButton(isLoading = false)
                }
            }
        }
    }

    private fun postButton(isLoading: Boolean) {
        continueButton.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.onboarding_tc_screen_button_accept),
                isLoading = isLoading,
                onClick = ::onAcceptClick
            )
        )
    }
}
