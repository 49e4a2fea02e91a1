package app.repository

/**
 * Simple clean architecture definition for data lifecycle: Load, Save
 */
interface Repository<T> : Loader<T?>, Saver<T?>
