// Stand-in for Alibaba Cloud's HTTPDNS SDK (com.alibaba.sdk.android.httpdns, not served here): which
// address families a lookup asks for.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4, v6, both
}
