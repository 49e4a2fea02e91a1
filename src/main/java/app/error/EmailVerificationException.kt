/*
 * Exception type carrying a message for email verification errors.
 */
package app.error

class EmailVerificationException(message: String) : Exception(message)
