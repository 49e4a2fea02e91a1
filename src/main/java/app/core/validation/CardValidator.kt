package app.core.validation

/** Checks the payment card details the user enters. */
interface CardValidator
