/*
 * Persists socket credentials and server lists in an MMKV store opened in single-process mode with
 * a crypt key. ka and ticket are plain string entries. Server lists are string sets of JSON
 * objects holding ip and port, kept under a primary key and a default key. Reading prefers the
 * primary list and falls back to the default one when the primary yields no valid servers.
 */
package ixdevik.micosocket.sdk.store

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import libx.android.common.JsonBuilder
import libx.android.common.JsonWrapper
import libx.android.kvdb.mmkv.BaseMkv
import ixdevik.micosocket.sdk.log.IxdevikLog

object SocketServiceMkv : BaseMkv("SocketServiceMkv") {

    private const val KEY_SOCKET_SERVER_LIST = "KEY_SOCKET_SERVER_LIST"
    private const val KEY_SOCKET_SERVER_LIST_DEFAULT = "KEY_SOCKET_SERVER_LIST_DEFAULT"
    private const val TAG_IP = "ip"
    private const val TAG_PORT = "port"
    private const val TAG_TICKET = "ticket"
    private const val TAG_KA = "ka"

    override fun onMkvCreate(): MMKV {
        return MMKV.mmkvWithID(getKvName(), MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY")
    }

    @JvmStatic
    fun saveSecretInfo(ka:String?,ticket:String?){
        // Only whether each value is present is logged, never the values themselves.
        IxdevikLog.d("saveSecretInfo-ka:${!TextUtils.isEmpty(ka)},ticket:${!TextUtils.isEmpty(ticket)}")
        put(TAG_KA,ka)
        put(TAG_TICKET,ticket)
    }
    @JvmStatic
    fun clearSecretInfo(){
        IxdevikLog.d("clearSecretInfo")
        // Clearing writes empty strings instead of removing the entries, which matches the
        // getters' empty default.
        put(TAG_KA,"")
        put(TAG_TICKET,"")
    }

    @JvmStatic
    fun getKa():String{
        return getString(TAG_KA, "")
    }

    @JvmStatic
    fun getTicket():String{
        return getString(TAG_TICKET, "")
    }

    @JvmStatic
    fun saveNioIp(key: String, nioIp:String?){
        // These entries share the store with the credential and list keys, so caller keys must not
        // reuse those names.
        put(key, nioIp)
    }

    @JvmStatic
    fun getNioIp(key:String):String{
        return getString(key, "")
    }

    @JvmStatic
    fun removeNioIp(key:String){
        remove(key)
    }

    @JvmStatic
    fun saveServerList(nioServerList:List<NioServer>){
        saveServerList(KEY_SOCKET_SERVER_LIST, nioServerList)
    }

    @JvmStatic
    fun saveServerListDefault(nioServerList:List<NioServer>){
        saveServerList(KEY_SOCKET_SERVER_LIST_DEFAULT, nioServerList)
    }

    @JvmStatic
    fun getServerList():MutableList<NioServer>{
        val listNioServer = getServerList(KEY_SOCKET_SERVER_LIST)
        // Invalid stored entries are dropped while parsing, so a primary list holding only bad
        // entries also triggers the fallback.
        if (listNioServer.isEmpty()){
            listNioServer += getServerList(KEY_SOCKET_SERVER_LIST_DEFAULT)
        }
        return listNioServer
    }

    private fun saveServerList(key: String, nioServerList:List<NioServer>){
        // A set is used, so duplicate ip and port pairs collapse into one stored entry.
        val nioStrings = mutableSetOf<String>()
        if (nioServerList.isNotEmpty()) {
            for (nioServer in nioServerList) {
                val json =  JsonBuilder().apply {
                    append(TAG_IP, nioServer.nioIp)
                    append(TAG_PORT, nioServer.nioPort)
                }.toString()
                nioStrings.add(json)
            }
        }
        // An empty list still writes an empty set, replacing the previous one. For the primary
        // key, this makes getServerList return the defaults.
        put(key, nioStrings)
        IxdevikLog.d("fastsock saveServerList:$nioServerList,key:$key,nioStrings:$nioStrings")
    }

    private fun getServerList(key: String):MutableList<NioServer>{
        val nioServerList = mutableListOf<NioServer>()
        val nioStrings = getSetString(key)
        for (nioString in nioStrings) {
            val json = JsonWrapper(nioString)
            // Unparsable strings are skipped, and parsed servers failing isValid are dropped as
            // well.
            if (json.isValid()){
                val nioIp = json.getString(TAG_IP)
                val nioPort = json.getInt(TAG_PORT)
                NioServer(nioIp, nioPort).let {
                    if (it.isValid()){
                        nioServerList += it
                    }
                }
            }
        }
        IxdevikLog.d("fastsock getServerList:$nioServerList,key:$key")
        return nioServerList
    }
}
