package model

/**
 * A text-only action (a toolbar's "OK", a link-like button): [title] is shown in the primary colour
 * while [enabled], in the disabled colour otherwise, and [onClick] runs on a tap.
 */
data class ActionableTextModel(
    val title: String,
    val enabled: Boolean = true,
    val onClick: () -> Unit = {}
)
