/*
 * Declares an empty abstract base type for results carried by MVI flows.
 */
package com.base.arch.mvi

abstract class MviResult<T: Any>{
}
