package com.lanvalix.gim.sdk.im

/**
 * The group API names its result callback Callback: the same onSuccess/onFailure pair as
 * DataCallback, so it is that type.
 */
typealias Callback<T> = DataCallback<T>
