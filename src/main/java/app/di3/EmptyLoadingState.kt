/*
 * A DialogMessage singleton constructed without passing any string resource.
 */
package app.di3

object EmptyLoadingState : DialogMessage()
