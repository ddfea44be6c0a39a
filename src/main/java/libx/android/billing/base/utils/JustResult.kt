/*
 * Collects the outcome of an operation: optional data, a string-keyed context of order and
 * purchase fields, and three error sources from the SDK, the platform API and a third party. The
 * derived views success, errorModule, errorCode and errorMsg all check those three sources in the
 * same fixed order, so the first failing source decides what is reported. Callers set the error
 * fields and context, then read the views. Nothing is cached, so each read reflects the current
 * fields.
 */
package libx.android.billing.base.utils

import libx.android.billing.base.model.sdk.JustSDKError
import libx.android.billing.base.model.sdk.PlatformError
import libx.android.billing.base.model.thirdparty.ThirdPartyResult

class JustResult<T> {
    var data: T? = null

    /**
     * Stores order and purchase fields as strings in one map; every property is a view over a
     * fixed key.
     */
    class Context {
        companion object {
            private const val KEY_ORDER_ID = "order_id"
            private const val KEY_SKU = "sku"
            private const val KEY_TX_ID = "tx_id"
            private const val KEY_ACCOUNT_ID = "account_id"
            private const val KEY_GOODS_TYPE = "goods_type"
            private const val KEY_GOODS_ID = "goods_id"
            private const val KEY_GOODS_NAME = "goods_name"
            private const val KEY_PURCHASE_TOKEN = "purchase_token"
            private const val KEY_PURCHASE_TIME = "purchase_time"

        }
        private val kvs: MutableMap<String, String> = HashMap()
        private fun getField(name: String): String? {
            return kvs[name]
        }

        /**
         * Assigning null removes the key instead of storing it, so the getter returns null again
         * and the map holds only fields that are set.
         */
        private fun setField(name: String, value: String?) {
            if(value != null) {
                kvs[name] = value
            } else {
                kvs.remove(name)
            }
        }

        var orderId: String?
            get() = getField(KEY_ORDER_ID)
            set(value) = setField(KEY_ORDER_ID, value)

        var sku: String?
            get() = getField(KEY_SKU)
            set(value) = setField(KEY_SKU, value)

        var txId: String?
            get() = getField(KEY_TX_ID)
            set(value) = setField(KEY_TX_ID, value)

        var accountId: String?
            get() = getField(KEY_ACCOUNT_ID)
            set(value) = setField(KEY_ACCOUNT_ID, value)

        var goodsType: String?
            get() = getField(KEY_GOODS_TYPE)
            set(value) = setField(KEY_GOODS_TYPE, value)

        var goodsId: String?
            get() = getField(KEY_GOODS_ID)
            set(value) = setField(KEY_GOODS_ID, value)

        var goodsName: String?
            get() = getField(KEY_GOODS_NAME)
            set(value) = setField(KEY_GOODS_NAME, value)

        var purchaseToken: String?
            get() = getField(KEY_PURCHASE_TOKEN)
            set(value) = setField(KEY_PURCHASE_TOKEN, value)

        var purchaseTime: String?
            get() = getField(KEY_PURCHASE_TIME)
            set(value) = setField(KEY_PURCHASE_TIME, value)
    }
    var context: Context = Context()

    var sdkError: JustSDKError = JustSDKError.ok
    var apiError: PlatformError = PlatformError(0, "", "")
    var thirdPartyResult: ThirdPartyResult = ThirdPartyResult.ok

    /**
     * True only when all three sources report success; the first failure found ends the check.
     */
    val success: Boolean
        get() {
            if(!sdkError.success) {
                return false
            }
            if(!apiError.success) {
                return false
            }
            if(!thirdPartyResult.success) {
                return false
            }
            return true
        }

    /**
     * Uses the same order as success. With both sdkError and apiError failing, this gives "sdk".
     * Only a third-party failure reports the module carried by that result.
     */
    val errorModule: String
        get() {
            return when{
                success -> {
                    ""
                }
                !sdkError.success -> {
                    "sdk"
                }
                !apiError.success -> {
                    "pplat"
                }
                !thirdPartyResult.success -> {
                    thirdPartyResult.module
                }
                else -> {
                    ""
                }
            }
        }

    /**
     * Follows the same order as errorModule, so the code and the module come from the same source;
     * a successful result gives 0.
     */
    val errorCode: Int
        get() {
            return when{
                success -> {
                    0
                }
                !sdkError.success -> {
                    sdkError.code
                }
                !apiError.success -> {
                    apiError.code
                }
                !thirdPartyResult.success -> {
                    thirdPartyResult.errorCode
                }
                else -> {
                    -1
                }
            }
        }

    /**
     * Same order again; for the third-party source the text comes from its errorMessage rather
     * than a desc field.
     */
    val errorMsg: String
        get() {
            return when{
                success -> {
                    ""
                }
                !sdkError.success -> {
                    sdkError.desc
                }
                !apiError.success -> {
                    apiError.desc
                }
                !thirdPartyResult.success -> {
                    thirdPartyResult.errorMessage
                }
                else -> {
                    ""
                }
            }
        }

    /**
     * A successful result prints "module:, code:0, msg:" because all three views are then empty or
     * zero.
     */
    override fun toString(): String {
        return "module:$errorModule, code:$errorCode, msg:$errorMsg"
    }
}
