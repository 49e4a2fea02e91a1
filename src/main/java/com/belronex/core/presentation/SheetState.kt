/*
 * Lists the four display states a bottom sheet can take.
 */
package com.belronex.core.presentation

enum class SheetState {
    WRAP,
    EXPANDED,
    COLLAPSED,
    HIDDEN
}
