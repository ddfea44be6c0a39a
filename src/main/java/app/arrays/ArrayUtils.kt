package app.arrays

object ArrayUtils : ArrayBase() {


    /**
     * Checks whether two short arrays are equal.
     */
    fun shortArrayEquals(thisArr: ShortArray?, other: ShortArray?): Boolean {
        // Compares contents, not identity: two nulls are equal, null and non-null are unequal,
        // otherwise the same length and the same elements in order are needed.
        return java.util.Arrays.equals(thisArr, other)
    }

    /**
     * Checks whether two int arrays are equal.
     */
    fun intArrayEquals(thisArr: IntArray?, other: IntArray?): Boolean {
        return java.util.Arrays.equals(thisArr, other)
    }

    /**
     * Checks whether two byte arrays are equal.
     */
    fun byteArrayEquals(thisArr: ByteArray?, other: ByteArray?): Boolean {
        return java.util.Arrays.equals(thisArr, other)
    }

    /**
     * Checks whether two long arrays are equal.
     */
    fun longArrayEquals(thisArr: LongArray?, other: LongArray?): Boolean {
        return java.util.Arrays.equals(thisArr, other)
    }

    /**
     * Formats a ByteArray as "[a, b, ...]", reading each element as an unsigned value.
     * Returns "null" for a null array.
     */
    fun byteArrayToString(thisArr: ByteArray?): String {
        // A byte of -1 prints as 255, so [-1, 2] becomes "[255, 2]". An empty array gives "[]".
        return thisArr?.let { byteArray ->
            byteArray.joinToString(separator = ", ", prefix = "[", postfix = "]") { it.toUByte().toString() }
        } ?: "null"
    }

    /**
     * Formats an IntArray as "[a, b, ...]", reading each element as an unsigned value.
     * Returns "null" for a null array.
     */
    fun intArrayToString(thisArr: IntArray?): String {
        // An int of -1 prints as 4294967295, not -1.
        return thisArr?.let { intArray ->
            intArray.joinToString(separator = ", ", prefix = "[", postfix = "]") { it.toUInt().toString() }
        } ?: "null"
    }

    /**
     * Formats a ShortArray as "[a, b, ...]", reading each element as an unsigned value.
     * Returns "null" for a null array.
     */
    fun shortArrayToString(thisArr: ShortArray?): String {
        // A short of -1 prints as 65535.
        return thisArr?.let { shortArray ->
            shortArray.joinToString(separator = ", ", prefix = "[", postfix = "]") { it.toUShort().toString() }
        } ?: "null"
    }

    /**
     * Formats a LongArray as "[a, b, ...]", reading each element as an unsigned value.
     * Returns "null" for a null array.
     */
    fun longArrayToString(thisArr: LongArray?): String {
        return thisArr?.let { longArray ->
            longArray.joinToString(separator = ", ", prefix = "[", postfix = "]") { it.toULong().toString() }
        } ?: "null"
    }

}
