/*
 * Lists the three states that ProgressButton.setProgressState accepts.
 */
package com.belronex.passengerapp.presentation

enum class ProgressState {
    ENABLED,
    DISABLED,
    LOADING
}
