package com.lanvalix.gim.sdk.model.app

/** The app state reported with connection and request events; code is what the report carries. */
enum class ReportAppStatus(val code: Int) {
    START_UP(0),
    FOREGROUND(1),
    BACKGROUND(2),
    POWER_SAVE_MODE(3),
    DEVICE_IDLE(4);
}
