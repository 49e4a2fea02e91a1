package app.payment5

/**
 * The payment gateway the payment use cases talk to: the app's payment repository (cards through
 * Stripe, the server's payment-method endpoints, Google Pay).
 */
typealias ItemsGateway = payments.PaymentRepository
