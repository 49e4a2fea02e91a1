/*
 * Declares three no-argument, no-result callbacks for an implementer to provide.
 */
package app.di3

interface EventCallbacks{
        fun onRetry()
        fun onConfirm()
        fun onDismiss()
}
