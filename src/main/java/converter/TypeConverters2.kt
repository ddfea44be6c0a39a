package converter

/**
 * The type converters GimDatabase registers. Every column of its entities maps straight to a
 * SQLite type, so none is needed yet.
 */
class TypeConverters2
