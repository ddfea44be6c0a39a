package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * A shared base for the app's view models. It adds no members of its own.
 */
abstract class BaseViewModel : ViewModel()
