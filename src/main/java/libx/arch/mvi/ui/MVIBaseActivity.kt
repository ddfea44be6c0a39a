package libx.arch.mvi.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities whose view models are MVI repositories.
 */
abstract class MVIBaseActivity : AppCompatActivity()
