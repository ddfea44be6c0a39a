/*
 * Holds the settings that the libx loggers read through currentLogConfig. A built config copies
 * the builder's values and does not change afterwards; setLibxLogConfig swaps in a whole new
 * config.
 */
package libx.android.common.log

/**
 * Settings of the libx logs: whether they go to the console, and how the log cache files are
 * named and rotated.
 */
class LibxLogConfig private constructor(builder: Builder) {

    private val isConsole = builder.isConsole
    private val maxFileSize = builder.maxFileSize
    private val maxFileNumber = builder.maxFileNumber
    private val maxSubFileNumber = builder.maxSubFileNumber
    private val fileNameSuffix = builder.fileNameSuffix

    fun isConsole(): Boolean = isConsole

    fun maxFileSize(): Long = maxFileSize

    fun maxFileNumber(): Int = maxFileNumber

    fun maxSubFileNumber(): Int = maxSubFileNumber

    fun fileNameSuffix(): String = fileNameSuffix

    class Builder {
        internal var isConsole = false
        /**
         * Only isConsole has a setter, so these keep their defaults: 2 MiB (2097152 bytes), 5
         * files and 2 sub files.
         */
        internal var maxFileSize = 2L * 1024 * 1024
        internal var maxFileNumber = 5
        internal var maxSubFileNumber = 2
        internal var fileNameSuffix = "log"

        fun setIsConsole(isConsole: Boolean): Builder = apply { this.isConsole = isConsole }

        fun builder(): LibxLogConfig = LibxLogConfig(this)
    }
}

/**
 * Volatile, so a config set on one thread is seen by loggers on other threads. The default leaves
 * console output off.
 */
@Volatile
internal var currentLogConfig: LibxLogConfig = LibxLogConfig.Builder().builder()

fun setLibxLogConfig(config: LibxLogConfig) {
    currentLogConfig = config
}
