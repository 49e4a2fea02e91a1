package common

/** Only the digits of [text]. */
fun digitsOnly(text: String): String = text.filter { it.isDigit() }

/** The digits of an expiry date as typed ("09/27" gives "0927"). */
fun expiryDigits(text: String): String = digitsOnly(text)
