/*
 * Declares an interface linking a value type T with a result type R that is an MviResult of T.
 */
package com.base.arch.mvi

interface ResultEmitter<T: Any, R: MviResult<out T>>
