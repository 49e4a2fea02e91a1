package cardinput

/** The card number as typed, without the spaces and dashes used to group its digits. */
fun clearInputCreditCardNumber(cardNumber: String): String =
    cardNumber.filterNot { it == ' ' || it == '-' }
