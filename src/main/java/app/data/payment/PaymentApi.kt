package app.data.payment

/**
 * The server's payment endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface PaymentApi
