package payment

/** What the user can pay with: nothing set up yet, cash only, or a card. */
enum class PaymentStatus { NONE, CASH, CARD }
