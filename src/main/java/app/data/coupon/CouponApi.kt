package app.data.coupon

/**
 * The server's coupon endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface CouponApi
