/*
 * Declares one operation that maps a value of type T to another T.
 */
package app.transform

interface Transformer<T>  {
    fun transform(input: T): T
}
