package binding

import android.view.View

/** The views of a screen whose content is drawn with Compose: only its root view. */
class ScreenBinding(val root: View)
