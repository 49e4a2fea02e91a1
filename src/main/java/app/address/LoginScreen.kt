/*
 * Builds the login screen from a LoginViewModel. LoginScreen turns the view model's LiveData into
 * plain values, using defaults until each source emits, and hands them to LoginContent, which
 * reads no state of its own. LoginContent pins the body to the bottom of a full-screen
 * ConstraintLayout and centres the logo in the space above it. The body stays at zero height until
 * isContent becomes true, so at first the logo is centred on the whole screen; the body then grows
 * and pushes the logo upward.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.login.presentation.LoginViewModel
import com.sixfiveninetaxis.passengerapp.R
import ui.model.PrimaryButtonModel
import app.cell.PrimaryButton
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    // The false default keeps the body collapsed until the view model reports content.
    val isContent by viewModel.isContent.observeAsState(false)
    val title by viewModel.titleText.observeAsState("")
    val subtitle by viewModel.subtitleText.observeAsState("")
    val copyright by viewModel.copyrightText.observeAsState("")
    // The placeholder has an empty label and a click handler that does nothing, so the button
    // draws safely before the view model emits.
    val personalLogin by viewModel.personalScreenState.observeAsState(PrimaryButtonModel("") {})
    val businessLogin by viewModel.businessScreenState.observeAsState(PrimaryButtonModel("") {})
    LoginContent(isContent, title, subtitle, personalLogin, businessLogin, copyright)
}

@Composable
fun LoginContent(
        isContent: Boolean,
        title: String,
        subtitle: String,
        personalLogin: PrimaryButtonModel,
        businessLogin: PrimaryButtonModel,
        copyright: String
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(MaterialTheme.colors.surface)) {
        // Each reference is created once per layout pass and links the two children's constraints
        // to each other.
        val (logo, body) = createRefs()

        Logo(Modifier.constrainAs(logo) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Because the bottom is tied to the body's top, the logo's centred area shrinks as the
            // body expands.
            bottom.linkTo(body.top)
        })

        LoginBody(
            modifier = Modifier.constrainAs(body) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The body has no top constraint, so its own height sets how much of the screen it
                // covers from the bottom.
                bottom.linkTo(parent.bottom)
            }.fillMaxWidth(),
            enabled = isContent,
            title = title,
            subtitle = subtitle,
            personalLogin = personalLogin,
            businessLogin = businessLogin,
            copyright = copyright
        )
    }
}

@Composable
fun Logo(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment =  Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.img_client_logo),
            contentDescription = "",
            alignment = Alignment.Center,
        )
    }
}

@Composable
fun LoginBody(modifier: Modifier, enabled : Boolean, title: String, subtitle: String, personalLogin: PrimaryButtonModel, businessLogin: PrimaryButtonModel, copyright: String) {
    // animateContentSize turns the jump between zero height and wrapped height into a linear
    // resize over 1000 ms.
    ScaffoldContent(
        // Collapses to zero height while there is no content and animates the change
        modifier = (if (enabled) modifier.wrapContentHeight() else modifier.height(0.dp)).animateContentSize(tween(durationMillis = 1000, easing = LinearEasing)),
        content = {
            Column() {
                Text(text = title)
                Text(text = subtitle)
                PrimaryButton(model = personalLogin)
                PrimaryButton(model = businessLogin)
                Text(text = copyright)
            }
        }
    )
}
