/*
 * Renders a LoginRequest's fields as one string of label:value entries separated by commas. Each
 * entry starts on a new line. The digest is decoded as UTF-8 text, and the package is read through
 * getPackage().
 */
package gim.convert

import app.group.LoginRequest

fun LoginRequest.toLoginInfoString(): String {
    // The string begins with a newline, so the first field starts on its own line when appended to
    // other text.
    return "\ntoken:${token}" +
            ",\nrandom:${random}" +
            ",\ntimestamp:${timestamp}" +
            ",\ndeviceID:${deviceId}" +
            ",\ndeviceToken:${deviceToken}" +
            ",\nappVersion:${appVersion}" +
            ",\nsdkVersion:${sdkVersion}" +
            ",\nlang:${lang}" +
            ",\nos:${os}" +
            ",\nlocale:${locale}" +
            ",\ntz:${tz}" +
            ",\nversionCode:${versionCode}" +
            ",\nappId:${appid}" +
            ",\nsubAppId:${subApp}" +
            ",\nuid:${uid}" +
            ",\ndigest:${digest.toStringUtf8()}" +
            ",\npkg:${getPackage()}" +
            ",\nappStatus:${status}"
}
