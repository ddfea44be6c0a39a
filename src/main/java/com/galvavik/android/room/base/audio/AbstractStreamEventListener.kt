/*
 * Declares an abstract base for stream listeners; it overrides none of the callbacks, so
 * subclasses must still implement all six.
 */
package com.galvavik.android.room.base.audio

abstract class AbstractStreamEventListener : StreamEventListener
