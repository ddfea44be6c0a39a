// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// the connection states it reports.
package com.lanvalix.corelib.mnet;

public enum ConnectionStatus {
    Disconnected,
    Connecting,
    Connected
}
