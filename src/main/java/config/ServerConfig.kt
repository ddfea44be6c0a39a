/*
 * Resolves server addresses on each read from stored settings: buildUrl appends a suffix to the
 * stored host, and the domain getters pick API or regular constants by environment.
 */
package config

import app.settings.AppCommonSp
import com.galvavik.android.AppConfig
import libx.android.common.safeString

/**
 * 统一的服务器配置管理
 * 提供根据环境动态生成服务器地址的方法
 */
object ServerConfig {

    /**
     * 通过后缀获取完整的URL
     * @param suffix URL的后缀
     * @return 完整的URL
     */
    fun buildUrl(suffix: String): String {
        // No separator is added, so a joining slash must already sit at the end of baseUrl or the
        // start of suffix.
        return baseUrl + suffix
    }

    val baseUrl: String
        get() = AppCommonSp.hostImage


    val primaryDomain: String get() = safeString(if (AppCommonSp.isApiEnv()) AppConfig.API_PRIMARY_DOMAIN else AppConfig.PRIMARY_DOMAIN)
    val backupDomain: String get() = safeString(if (AppCommonSp.isApiEnv()) AppConfig.API_BACKUP_DOMAIN else AppConfig.BACKUP_DOMAIN)
}
