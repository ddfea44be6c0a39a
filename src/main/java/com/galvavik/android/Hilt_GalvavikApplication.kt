package com.galvavik.android

import android.app.Application

/**
 * The base class that Hilt generates for the application. Nothing in the app is injected through
 * Hilt, so it is the plain Application.
 */
abstract class Hilt_GalvavikApplication : Application()
