package app.theme

import androidx.compose.runtime.Composable

/** The root of a Compose screen: the app's theme around [content]. */
@Composable
fun BaseScreen(content: @Composable () -> Unit) {
    AppTheme {
        content()
    }
}
