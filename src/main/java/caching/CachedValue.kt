package caching

/**
 * A value kept by the component once it is built. The holder is null until first set, so a set
 * value (even null) is told apart from one never built.
 */
class CachedValue<T>(val value: T)
