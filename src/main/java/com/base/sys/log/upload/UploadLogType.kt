package com.base.sys.log.upload

/**
 * The kinds of log the app uploads; the last upload time is stored under the constant's name.
 */
enum class UploadLogType {
    APP_LOG,
}
