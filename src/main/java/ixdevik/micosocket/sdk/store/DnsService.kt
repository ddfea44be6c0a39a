/*
 * Resolves socket server hosts to IP addresses and is meant to run on a worker thread.
 * parseNioServerDns keeps a server whose host is an IPv4-shaped literal. Any other host is
 * expanded through parseAddressDns into one NioServer per resolved address on the same port. Each
 * successful lookup is also reported to the global solveDnsCallback, which setSolveDnsListener
 * replaces.
 */
package ixdevik.micosocket.sdk.store

import androidx.annotation.WorkerThread
import java.net.InetAddress
import java.util.regex.Pattern
import ixdevik.micosocket.sdk.log.IxdevikLog

var solveDnsCallback: SolveDnsCallback? = null

private const val IPv4_PATTERN = """\d{1,3}\.\d{1,3}\.\d{1,3}\.\d{1,3}"""

private fun isIP(host: String?): Boolean{
    return isIPv4(host)
}
private fun isIPv4(host: String?): Boolean{
    val ipv4Pattern = Pattern.compile(IPv4_PATTERN)
    return host?.let {
        val ipv4Matcher = ipv4Pattern.matcher(it)
        ipv4Matcher.matches()
    } ?: false
}

@WorkerThread
fun parseAddressDns(address: String):List<String>{
    val hostAddresses = mutableListOf<String>()
    // Any failure, such as an unknown host, is logged and yields an empty list without calling the
    // callback.
    try {
        val start = System.currentTimeMillis()
        val inetAddresses = InetAddress.getAllByName(address)
        val cost = System.currentTimeMillis() - start
        if (inetAddresses.isNullOrEmpty()){
            IxdevikLog.d("host/address $address parsed with no result, took $cost ms")
        }else{
            inetAddresses.forEach { inetAddress ->
                inetAddress.hostAddress?.let {
                    hostAddresses += it
                }
            }
            IxdevikLog.d("host/address $address parsed with $hostAddresses results, took $cost ms")
        }
        // The callback also receives an empty list when resolution returned no usable addresses.
        solveDnsCallback?.reportDnsLog(hostAddresses)
    }catch (e:Throwable){
        IxdevikLog.e("host/address $address parsed with no result, msg is ${e.message}")
    }
    return hostAddresses
}

@WorkerThread
fun parseNioServerDns(nioServer: NioServer):List<NioServer>{
    val nioServers = mutableListOf<NioServer>()
    // An invalid server (blank host or nonpositive port) yields an empty list.
    if (nioServer.isValid()){
        nioServer.nioIp?.let {
            if(isIP(it)){
                nioServers += nioServer
            }else{
                val addresses = parseAddressDns(it)
                addresses.forEach {  ip ->
                    nioServers += NioServer(ip, nioServer.nioPort)
                }
            }
        }
    }
    return nioServers
}

@WorkerThread
fun parseNioServerDns(nioServers: List<NioServer>):List<NioServer>{
    val ipNioServers = mutableListOf<NioServer>()
    val dnsNioServers = mutableListOf<NioServer>()
    nioServers.forEach{
        // A null host is not an IP, so it goes to the single-server overload, which drops it as
        // invalid.
        if(isIP(it.nioIp)){
            ipNioServers += it
        }else{
            dnsNioServers += parseNioServerDns(it)
        }
    }
    IxdevikLog.d("parseNioServerDns:$nioServers,ipNioServers:$ipNioServers,dnsNioServers:$dnsNioServers")
    return if (dnsNioServers.isNotEmpty()) dnsNioServers else ipNioServers
}

fun setSolveDnsListener(listener: SolveDnsCallback){
    solveDnsCallback = listener
}
