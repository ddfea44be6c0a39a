/*
 * Requests Google Play age signals for the current user, logs them, passes them to an optional
 * callback and reports each final outcome through ApmReporter. checkAgeSignals starts an
 * asynchronous request whose success goes to handleSuccess and whose failure goes to
 * handleFailure. handleFailure turns the exception message into an AgeSignalsErrorCode and then
 * either re-runs checkAgeSignals on the shared coroutine scope after a growing delay or ends the
 * chain with an error report. The retryCount passed in drives both the retry limit and the delay,
 * so a chain starting at 0 allows up to three retries. testGoogleAgeSignals runs the same logging
 * against a fake manager with a preset result.
 */
package com.galvavik.android.room.utils

import android.content.Context
import apm.ApmReporter
import com.base.sys.utils.DensityUtils
import com.google.android.gms.tasks.Task
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import java.util.Date
import kotlin.math.min

/**
 * Google Play Age Signals API 工具类
 *
 * 用于集成 Google Play Age Signals API，获取用户的年龄信号数据，
 * 记录到日志中并上报。
 */
object PlayAgeSignalsUtil {

    // 用于延迟重试的协程作用域
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * A failure is retried only while retryCount is below this, so a chain started at 0 makes at
     * most four requests: the first one plus retries 1, 2 and 3.
     */
    private const val MAX_RETRY_COUNT = 3
    /**
     * Base delay for getRetryDelay. It doubles on each retry and is capped at 10000 ms.
     */
    private const val INITIAL_RETRY_DELAY_MS = 1000L

    /**
     * Age Signals API 返回的数据结构
     */
    data class AgeSignalsData(
        val userStatus: Int?,
        val ageLower: Int?,
        val ageUpper: Int?,
        val mostRecentApprovalDate: Date?,
        val installId: String?
    )

    /**
     * Play Age Signals API 错误代码枚举
     */
    enum class AgeSignalsErrorCode(val code: Int, val message: String, val retryable: Boolean) {
        /** API 不可用，设备上安装的 Play 商店应用版本可能太低 */
        API_NOT_AVAILABLE(-1, "Play Age Signals API 不可用。设备上安装的 Play 商店应用版本可能太低。", true),

        /** 在设备上未找到 Play 商店应用 */
        PLAY_STORE_NOT_FOUND(-2, "在设备上未找到 Play 商店应用。", true),

        /** 未找到可用网络 */
        NETWORK_ERROR(-3, "未找到可用网络。", true),

        /** Play 服务不可用或版本太低 */
        PLAY_SERVICES_NOT_FOUND(-4, "Play 服务不可用或版本太低。", true),

        /** 绑定到 Play 商店中的服务时失败 */
        CANNOT_BIND_TO_SERVICE(-5, "绑定到 Play 商店中的服务时失败。", true),

        /** Play 商店应用需要更新 */
        PLAY_STORE_VERSION_OUTDATED(-6, "Play 商店应用需要更新。", true),

        /** Play 服务需要更新 */
        PLAY_SERVICES_VERSION_OUTDATED(-7, "Play 服务需要更新。", true),

        /** 客户端设备出现暂时性错误 */
        CLIENT_TRANSIENT_ERROR(-8, "客户端设备出现暂时性错误。", true),

        /** 该应用并非由 Google Play 安装 */
        APP_NOT_OWNED(-9, "该应用并非由 Google Play 安装。", false),

        /** 未知内部错误 */
        INTERNAL_ERROR(-100, "未知内部错误。", false),

        /** 未知错误 */
        UNKNOWN_ERROR(Int.MIN_VALUE, "未知错误", false);

        companion object {
            /**
             * Linear search by numeric code. Any undeclared code, for example 42, falls back to
             * UNKNOWN_ERROR, which is not retryable.
             */
            fun fromCode(code: Int): AgeSignalsErrorCode {
                return entries.find { it.code == code } ?: UNKNOWN_ERROR
            }
        }
    }

    /**
     * Attempts that get retried never reach the callback; only the outcome of the last attempt is
     * delivered. In onError, retryable reports whether the error type is retryable, even when
     * retries have run out.
     */
    interface AgeSignalsCallback {
        fun onSuccess(data: AgeSignalsData)
        fun onError(errorCode: Int, errorMessage: String, retryable: Boolean)
    }

    /**
     * 检查用户的年龄信号
     *
     * @param context Android Context
     * @param callback 成功时返回数据，失败时返回错误信息（可选）
     */
    fun checkAgeSignals(
        context: Context,
        callback: AgeSignalsCallback?,
        retryCount: Int
    ) {
        // Taken separately on each attempt, so the reported duration covers only the last attempt
        // and not the delays or earlier attempts in a retry chain.
        val startTime = System.currentTimeMillis()

        AppLog.info("PlayAgeSignalsUtil 开始请求年龄信号, retryCount=$retryCount, uid=${GalvavikConfigSp.getUid()}")

        // Catches only errors thrown while creating the client or starting the request. These are
        // reported as INTERNAL_ERROR and never retried, while failures delivered through the task
        // go to handleFailure and may be retried.
        try {
            // 创建年龄信号客户端实例
            val client: AgeSignalsManager = AgeSignalsManagerFactory.create(context.applicationContext)

            // 构建请求
            val request = AgeSignalsRequest.builder().build()

            // 调用 API 检查年龄信号（异步）
            val task: Task<AgeSignalsResult> = client.checkAgeSignals(request)

            // 设置成功监听器
            task.addOnSuccessListener { result ->
                handleSuccess(startTime, callback, retryCount, result)
            }
                // 设置失败监听器
                .addOnFailureListener { exception ->
                    handleFailure(startTime, retryCount, callback, context, exception)
                }

        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            val errorMessage = "调用年龄信号 API 时发生异常"
            AppLog.error("PlayAgeSignalsUtil " + errorMessage)
            callback?.onError(AgeSignalsErrorCode.INTERNAL_ERROR.code, errorMessage, false)
            ApmReporter.reportGoogleAgeSignals(
                isSuccess = false,
                errMsg = errorMessage,
                retryCount = retryCount
            )
        }
    }

    /**
     * 处理成功响应
     */
    private fun handleSuccess(startTime: Long, callback: AgeSignalsCallback?, retryCount: Int, result: AgeSignalsResult) {
        // Time from the start of this attempt until its success listener ran.
        val duration = System.currentTimeMillis() - startTime
        // 直接访问结果的字段
        val data = AgeSignalsData(
            userStatus = result.userStatus(),
            ageLower = result.ageLower(),
            ageUpper = result.ageUpper(),
            mostRecentApprovalDate = result.mostRecentApprovalDate(),
            installId = result.installId()
        )

        // Logging and the callback run before the APM report, so an exception thrown by the
        // callback stops the report below from being sent.
        logAgeSignalsData(data, duration)
        callback?.onSuccess(data)

        // Null age bounds are sent as 0, and a missing date or install id as an empty string, so a
        // report cannot tell a missing bound from 0. The date goes out as DensityUtils.formatTime
        // of its epoch milliseconds, with a null result replaced by an empty string.
        ApmReporter.reportGoogleAgeSignals(
            isSuccess = true,
            errMsg = "",
            userStatus = describeUserStatus(data.userStatus),
            ageLower = data.ageLower ?: 0,
            ageUpper = data.ageUpper ?: 0,
            mostRecentApprovalDate = data.mostRecentApprovalDate?.let { DensityUtils.formatTime(it.time) ?: "" } ?: "",
            installId = data.installId ?: "",
            retryCount = retryCount,
            duration = duration
        )
    }

    /**
     * 处理失败响应
     */
    private fun handleFailure(
        startTime: Long,
        retryCount: Int,
        callback: AgeSignalsCallback?,
        context: Context,
        exception: Exception
    ) {
        val duration = System.currentTimeMillis() - startTime

        // 提取错误代码
        val errorCode = mapExceptionToErrorCode(exception)
        // mapExceptionToErrorCode can also return UNKNOWN_ERROR's code when the message names it,
        // and that type is not retryable.
        val errorEnum = AgeSignalsErrorCode.fromCode(errorCode)

        val logMessage = "年龄信号请求失败, errorCode=$errorCode, errorMessage=${errorEnum.message}, exception=${exception.message}, duration=${duration}ms, retryCount=$retryCount, uid=${GalvavikConfigSp.getUid()}"
        AppLog.error("PlayAgeSignalsUtil $logMessage")

        // 判断是否需要重试
        val shouldRetry = errorEnum.retryable && retryCount < MAX_RETRY_COUNT

        // Retries only retryable types while retryCount is below 3. For example, a NETWORK_ERROR
        // at retryCount 2 is retried as count 3 after 4000 ms, and any failure at count 3 is
        // final.
        if (shouldRetry) {
            val nextRetryCount = retryCount + 1
            // getRetryDelay computes 1000 shifted by nextRetryCount minus one, capped at 10000:
            // counts 1, 2 and 3 give 1000, 2000 and 4000 ms.
            val delay = getRetryDelay(nextRetryCount)
            AppLog.info("PlayAgeSignalsUtil 准备重试, nextRetryCount=$nextRetryCount, retryDelay=${delay}ms, errorCode=$errorCode")

            // 使用协程延迟重试
            scope.launch {
                // Runs on Dispatchers.Default, so the retried checkAgeSignals starts from a
                // background thread with the same context and callback. The scope's SupervisorJob
                // keeps one failed retry coroutine from cancelling other pending ones.
                kotlinx.coroutines.delay(delay)
                checkAgeSignals(context, callback, nextRetryCount)
            }
        } else {
            // Final failure: the message comes from the enum, and the retryable flag tells the
            // caller whether the error type was retryable even though no further retry happens.
            val errorMessage = getErrorMessage(errorCode)
            callback?.onError(errorCode, errorMessage, errorEnum.retryable)
            ApmReporter.reportGoogleAgeSignals(
                isSuccess = false,
                errMsg = errorMessage,
                retryCount = retryCount,
                duration = duration
            )
        }
    }

    /**
     * 将异常映射到错误代码
     */
    private fun mapExceptionToErrorCode(exception: Exception): Int {
        // A null message becomes empty, matches no code or keyword below, and therefore yields
        // INTERNAL_ERROR.
        val message = exception.message ?: ""

        // 从异常消息中提取错误代码
        for (errorCode in AgeSignalsErrorCode.entries) {
            // Entries are checked in declaration order against both the numeric code (not followed
            // by another digit) and the constant name, so the first entry that appears in the message wins.
            if (Regex(Regex.escape(errorCode.code.toString()) + "(?!\\d)").containsMatchIn(message) || message.contains(errorCode.name)) {
                // For example, "code -3" matches NETWORK_ERROR. In "-100", the -1 entry is
                // rejected because a digit follows it, so INTERNAL_ERROR matches instead.
                return errorCode.code
            }
        }

        // 根据异常消息关键词判断错误类型
        when {
            // Keyword fallback, reached only when no numeric code or exact constant name matched;
            // the first matching branch wins, so order matters. For example, "Play Store version
            // outdated" skips the not-found branch because of the OUTDATED exclusion and reaches
            // the OUTDATED branch, which returns PLAY_STORE_VERSION_OUTDATED.
            message.contains("API_NOT_AVAILABLE", ignoreCase = true) ->
                return AgeSignalsErrorCode.API_NOT_AVAILABLE.code
            !message.contains("OUTDATED", ignoreCase = true) &&
                    (message.contains("PLAY_STORE_NOT_FOUND", ignoreCase = true) ||
                    message.contains("Play Store", ignoreCase = true)) ->
                return AgeSignalsErrorCode.PLAY_STORE_NOT_FOUND.code
            // Checked before BIND and TRANSIENT, so a message mentioning both network and bind
            // maps to NETWORK_ERROR.
            message.contains("NETWORK", ignoreCase = true) ->
                return AgeSignalsErrorCode.NETWORK_ERROR.code
            !message.contains("OUTDATED", ignoreCase = true) &&
                    (message.contains("PLAY_SERVICES", ignoreCase = true) ||
                    message.contains("Play Services", ignoreCase = true)) ->
                return AgeSignalsErrorCode.PLAY_SERVICES_NOT_FOUND.code
            message.contains("BIND", ignoreCase = true) ||
                    message.contains("bind", ignoreCase = true) ->
                return AgeSignalsErrorCode.CANNOT_BIND_TO_SERVICE.code
            // "Store" is tested before "Services", so a message naming both gives
            // PLAY_STORE_VERSION_OUTDATED. An outdated message naming neither gives
            // INTERNAL_ERROR, which is not retryable.
            message.contains("OUTDATED", ignoreCase = true) ||
                    message.contains("outdated", ignoreCase = true) -> {
                if (message.contains("Store", ignoreCase = true)) {
                    return AgeSignalsErrorCode.PLAY_STORE_VERSION_OUTDATED.code
                }
                if (message.contains("Services", ignoreCase = true)) {
                    return AgeSignalsErrorCode.PLAY_SERVICES_VERSION_OUTDATED.code
                }
                return AgeSignalsErrorCode.INTERNAL_ERROR.code
            }
            message.contains("TRANSIENT", ignoreCase = true) ->
                return AgeSignalsErrorCode.CLIENT_TRANSIENT_ERROR.code
            // The only branch here that yields a non-retryable type other than the INTERNAL_ERROR
            // fallbacks.
            message.contains("NOT_OWNED", ignoreCase = true) ||
                    message.contains("not owned", ignoreCase = true) ->
                return AgeSignalsErrorCode.APP_NOT_OWNED.code
        }

        // 默认返回未知内部错误
        return AgeSignalsErrorCode.INTERNAL_ERROR.code
    }

    /**
     * 记录 Age Signals 数据到日志
     */
    private fun logAgeSignalsData(data: AgeSignalsData, duration: Long) {
        // Status 4 and null get separate labels in the summary line, and any other value is
        // printed with its number.
        val uid = GalvavikConfigSp.getUid()

        // 将 userStatus 映射为可读的描述
        val userStatusDescription = when(data.userStatus) {
            0 -> "VERIFIED (已验证)"
            1 -> "SUPERVISED (受监督)"
            2 -> "SUPERVISED_APPROVAL_PENDING (受监督-审批待处理)"
            3 -> "SUPERVISED_APPROVAL_DENIED (受监督-审批被拒绝)"
            4 -> "UNKNOWN (未知)"
            null -> "null (未知)"
            else -> "UNKNOWN_STATUS(${data.userStatus})"
        }

        // Null fields print as "null". The date uses Date.toString here, not the DensityUtils
        // format sent in the report.
        val logMessage = buildString {
            append("年龄信号请求成功, ")
            append("uid=$uid, ")
            append("duration=${duration}ms, ")
            append("userStatus=$userStatusDescription, ")
            append("ageLower=${data.ageLower ?: "null"}, ")
            append("ageUpper=${data.ageUpper ?: "null"}, ")
            append("mostRecentApprovalDate=${data.mostRecentApprovalDate ?: "null"}, ")
            append("installId=${data.installId ?: "null"}")
        }

        AppLog.info("PlayAgeSignalsUtil $logMessage")


        // Adds a line only for statuses 0 to 3 and null; status 4 and other values appear only in
        // the summary above. The range is printed only when both bounds are non-null, for example
        // 13 and 15 give "13-15岁".
        when(data.userStatus) {
            // 0: VERIFIED
            0 -> {
                AppLog.info("PlayAgeSignalsUtil 用户已年满 18 周岁，已通过验证。可以忽略其他字段。")
            }

            // 1: SUPERVISED
            1 -> {
                val range = if (data.ageLower != null && data.ageUpper != null) {
                    "${data.ageLower}-${data.ageUpper}岁"
                } else "未知"

                AppLog.info("PlayAgeSignalsUtil 用户拥有受监督的 Google 账号，年龄段: $range")
            }

            // 2: SUPERVISED_APPROVAL_PENDING
            2 -> {
                val range = if (data.ageLower != null && data.ageUpper != null) {
                    "${data.ageLower}-${data.ageUpper}岁"
                } else "未知"

                AppLog.info("PlayAgeSignalsUtil 用户拥有受监督的 Google 账号，但有待处理的重大变更审批，年龄段: $range")
            }

            // 3: SUPERVISED_APPROVAL_DENIED
            3 -> {
                val range = if (data.ageLower != null && data.ageUpper != null) {
                    "${data.ageLower}-${data.ageUpper}岁"
                } else "未知"

                AppLog.info("PlayAgeSignalsUtil 用户拥有受监督的 Google 账号，但监督家长拒绝批准重大变更，年龄段: $range。应禁止访问。")
            }

            // null
            null -> {
                AppLog.info("PlayAgeSignalsUtil 用户位于适用管辖区或地区，但未经过验证或监督。可能需要让用户访问 Play 商店以解决状态问题。")
            }
        }
    }

    /**
     * 测试 Google Play Age Signals API
     *
     * 使用模拟客户端返回预设的结果，并记录到日志中。
     */
    fun testGoogleAgeSignals() {
        // Only logs: there is no callback, no APM report and no retry. The preset status 1 with
        // bounds 19 and 30 takes the supervised branch and logs the range "19-30岁".
        val startTime = System.currentTimeMillis()

        val builder = AgeSignalsResult.builder()
        builder.setUserStatus(1)
        builder.setAgeLower(19)
        builder.setAgeUpper(30)
        builder.setInstallId("fake_install_id")

        // 构建模拟结果
        val fakeResult = builder.build()

        // 创建模拟客户端
        val fakeClient = FakeAgeSignalsManager()
        // The fake manager answers the next checkAgeSignals call with this preset result instead
        // of contacting Play.
        fakeClient.setNextAgeSignalsResult(fakeResult)

        // 构建请求
        val request = AgeSignalsRequest.builder().build()

        // 调用模拟客户端的 API
        val task: Task<AgeSignalsResult> = fakeClient.checkAgeSignals(request)
        // A failure of the fake request is ignored, so nothing is logged in that case.
        task.addOnSuccessListener {
            logTestAgeSignalsResult(startTime, it)
        }.addOnFailureListener {
            // 测试请求失败时不做处理
        }
    }

    /**
     * 记录测试结果日志
     */
    private fun logTestAgeSignalsResult(
        startTime: Long,
        result: AgeSignalsResult
    ) {
        // Time from building the fake request until its success listener ran.
        val duration = System.currentTimeMillis() - startTime

        // 直接访问结果的字段
        val data = AgeSignalsData(
            userStatus = result.userStatus(),
            ageLower = result.ageLower(),
            ageUpper = result.ageUpper(),
            mostRecentApprovalDate = result.mostRecentApprovalDate(),
            installId = result.installId()
        )

        logAgeSignalsData(data, duration)
    }

    /**
     * 获取重试延迟时间（毫秒）
     */
    private fun getRetryDelay(retryCount: Int): Long {
        // 指数退避策略：1s, 2s, 4s, ...
        return min(INITIAL_RETRY_DELAY_MS * (1L shl (retryCount - 1)), 10000L)
    }

    /**
     * 获取错误信息描述
     */
    fun getErrorMessage(errorCode: Int): String {
        // An undeclared code returns the UNKNOWN_ERROR message.
        return AgeSignalsErrorCode.fromCode(errorCode).message
    }

    /**
     * 将 userStatus 转换为可读的中文描述
     */
    fun describeUserStatus(userStatus: Int?): String = when(userStatus) {
        // Used for the APM report. Status 4 and null give the same text, so a report cannot tell
        // them apart, while other values include their number.
        0 -> "已验证（已年满 18 周岁）"
        1 -> "受监督"
        2 -> "受监督-审批待处理"
        3 -> "受监督-审批被拒绝"
        4 -> "未知"
        null -> "未知"
        else -> "未知状态($userStatus)"
    }
}
