package app.booking

/** How a ride's payment shows on the passenger's bank statement. */
data class BankStatement(val descriptor: String? = null)
