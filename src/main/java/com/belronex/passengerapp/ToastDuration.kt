/*
 * Lists three display lengths for a toast: short, long or indefinite.
 */
package com.belronex.passengerapp

enum class ToastDuration {
    SHORT,
    LONG,
    INDEFINITE
}
