/*
 * Reads a text file line by line and hands each line to a callback. readLinesFromFile opens the
 * file through getBufferedReader, which logs the problem and returns null, not throwing, when the
 * file is null, missing, unreadable or fails to open. It then closes the reader through
 * closeReader, which swallows any error raised by close.
 */
package libx.apm.insight.util

import android.util.Log

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

object FileUtils2 {
    fun closeReader(reader: BufferedReader?) {
        try {
            reader?.close()
        } catch (e: Exception) {
            Log.d("FileUtils", "closeBuffer() called")
        }
    }

    fun getBufferedReader(file: File?): BufferedReader? {
        if (file == null) {
            return null
        }
        if (!file.exists()) {
            Log.d("FileUtils", "getBufferedReader-file:" + file.name + " not exist")
            return null
        }
        if (!file.canRead()) {
            Log.d("FileUtils", "getBufferedReader-file:" + file.name + " can not read")
            return null
        }
        var reader: BufferedReader? = null
        try {
            // Uses a 10000-character buffer; if opening fails, the error is logged and reader
            // stays null.
            reader = BufferedReader(FileReader(file), 10000)
        } catch (e: Exception) {
            Log.d("FileUtils", "getBufferedReader: " + e.message)
        }
        return reader
    }

    fun readLinesFromFile(path: String, onReadLine: LineCallback) {
        var reader = getBufferedReader(File(path)) ?: return
        var lineStr: String? = null
        // Reads until the first null or empty line
        while (true) {
            try {
                lineStr = reader.readLine()
                // An empty line ends reading just as end of file does, so a file with lines "a",
                // "", "b" passes only "a" to the callback.
                if (!lineStr.isNullOrEmpty()) {
                    onReadLine.onLine(lineStr)
                    continue
                }
            } catch (e: IOException) {
                Log.d("FileUtils", "getStringLineByFile: " + e.message)
                break
            }
            break
        }
        // Runs after every exit from the loop, including the one taken after an IOException.
        closeReader(reader)

    }
}
