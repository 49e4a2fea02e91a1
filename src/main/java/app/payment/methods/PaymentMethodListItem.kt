package app.payment.methods

/**
 * A row of the payment method list: a stored method or an action such as adding a card.
 */
interface PaymentMethodListItem
