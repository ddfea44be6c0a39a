// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// its connection engine. It keeps one TCP connection to the endpoint the caller configured (hosts
// come from the app's settings; none is built in), handshakes with the delegate's packet, sends
// requests as frames and matches each response to its request by seq, passes pushes to the
// delegate and sends the delegate's heartbeat. The frame is this stand-in's own:
// int length (of what follows), int cmd, int seq, then the body; seq 0 marks a push.
package com.lanvalix.corelib.mnet;

import android.content.Context;
import com.lanvalix.corelib.mnet.listener.OnRequestCompleteListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionsManager {

    public static final int CMD_HANDSHAKE = 1;
    public static final int CMD_HEARTBEAT = 2;
    private static final int CONNECT_TIMEOUT_MS = 5_000;
    private static final long HEARTBEAT_INTERVAL_MS = 30_000L;
    private static final int MAX_FRAME = 16 * 1024 * 1024;

    /** What the engine asks of and tells its owner. */
    public interface Delegate {
        byte[] getHandshakePacket();

        byte[] getHeartbeatPacket();

        boolean onHandshakeResponse(byte[] bytes);

        void onHandshakeResult(int code, long rtt);

        void onHeartbeatReceived(byte[] data);

        void onReceiveData(int cmd, byte[] data);

        void onConnectionStatusChanged(ConnectionStatus status);

        void onReportConnectionFailure(int reason);

        void onAllAddrsFailed();

        void onUploadPushDuration(int type);

        void onNetThreadTidChange();

        void onRequestBeforeInitialized();
    }

    /** The endpoint in use. */
    public static final class AddrInfo {
        private final String host;
        private final int port;
        private final String remoteIp;

        AddrInfo(String host, int port, String remoteIp) {
            this.host = host;
            this.port = port;
            this.remoteIp = remoteIp;
        }

        public String getHost() { return host; }

        public int getPort() { return port; }

        public String getRemoteIp() { return remoteIp; }
    }

    private static final ConnectionsManager INSTANCE = new ConnectionsManager();

    public static ConnectionsManager getInstance() {
        return INSTANCE;
    }

    private final List<AddrInfo> endpoints = new ArrayList<>();
    private final Map<Integer, Request> pending = new ConcurrentHashMap<>();
    private final AtomicInteger nextSeq = new AtomicInteger(1);
    private final java.util.concurrent.atomic.AtomicLong connectionCount = new java.util.concurrent.atomic.AtomicLong();
    private final Map<String, String> dnsResolvers = new ConcurrentHashMap<>();
    private volatile Delegate delegate;
    private volatile int headerVersion;
    private volatile boolean useSSL;
    private volatile ConnectionStatus status = ConnectionStatus.Disconnected;
    private volatile AddrInfo current = new AddrInfo("", 0, "");
    private volatile long serverTime;
    private volatile long uid;
    private volatile long connectedUid;
    private volatile Socket socket;
    private volatile DataOutputStream out;
    private volatile ScheduledExecutorService netThread;

    private ConnectionsManager() {
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public void setHeaderVersion(int version) { this.headerVersion = version; }

    public void setUseSSL(boolean useSSL) { this.useSSL = useSSL; }

    /** Kept for the resolver list the caller reports; hosts are resolved by the system. */
    public void addThirdPartyDnsResolver(String dnsServer, String name) {
        dnsResolvers.put(name, dnsServer);
    }

    /** Makes host:port the endpoint tried first. */
    public synchronized void useEndpointFromHost(String host, int port, String ip) {
        endpoints.add(0, new AddrInfo(host, port, ip == null ? "" : ip));
    }

    public synchronized void addEndpointFromHost(String host, int port, String ip) {
        endpoints.add(new AddrInfo(host, port, ip == null ? "" : ip));
    }

    public synchronized void removeAllAddresses() {
        endpoints.clear();
    }

    public AddrInfo getCurrentAddrInfo() { return current; }

    public boolean isConnected() { return status == ConnectionStatus.Connected; }

    /** Counts the connections made since start; 0 before the first. */
    public long getConnectionId() { return connectionCount.get(); }

    public int getConnectionState() { return status.ordinal(); }

    public long getServerTime() { return serverTime; }

    public void setServerTime(long time) { this.serverTime = time; }

    public MNetNetThreadError getNetThreadState() {
        ScheduledExecutorService t = netThread;
        return t == null || t.isShutdown() ? MNetNetThreadError.NOT_RUNNING : MNetNetThreadError.NO_ERROR;
    }

    public synchronized void restartNetThread() {
        if (netThread != null) netThread.shutdownNow();
        netThread = Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "mnet-net-thread"));
    }

    /** Connects as uid on the net thread; a running connection of another uid is closed first, one of this uid is kept. */
    public void start(Context context, long uid) {
        this.uid = uid;
        if (getNetThreadState() != MNetNetThreadError.NO_ERROR) restartNetThread();
        netThread.execute(this::connect);
    }

    /** Closes the connection and fails every request still waiting, on the net thread after what is queued there. */
    public void cleanup(Context context) {
        ScheduledExecutorService t = netThread;
        if (t != null && !t.isShutdown()) {
            t.execute(this::closeConnection);
        } else {
            closeConnection();
        }
    }

    private void closeConnection() {
        closeSocket();
        setStatus(ConnectionStatus.Disconnected);
        failPending(MNetError.NoConnection);
    }

    void send(Request request) {
        OnRequestCompleteListener listener = request.getListener();
        if (delegate == null) {
            if (listener != null) listener.onError(MNetError.NoConnection.code, MNetError.NoConnection.desc);
            return;
        }
        if (!isConnected()) {
            if (listener != null) listener.onError(MNetError.NoConnection.code, MNetError.NoConnection.desc);
            return;
        }
        Socket s = socket;
        int seq = nextSeq.getAndIncrement();
        if (!request.isNoAck()) pending.put(seq, request);
        try {
            writeFrame(request.getCmd(), seq, request.getBuffer());
        } catch (IOException e) {
            pending.remove(seq);
            if (listener != null) listener.onError(MNetError.NoConnection.code, e.getMessage());
            onConnectionLost(s, MNetConnectionCloseReason.ClosedByPeer);
            return;
        }
        if (request.isNoAck()) {
            if (listener != null) listener.onSuccess(new byte[0]);
            return;
        }
        ScheduledExecutorService t = netThread;
        if (t != null) {
            t.schedule(() -> {
                Request timedOut = pending.remove(seq);
                if (timedOut != null && timedOut.getListener() != null) timedOut.getListener().onTimeout();
            }, request.getTimeout(), TimeUnit.MILLISECONDS);
        }
    }

    private void connect() {
        Delegate d = delegate;
        if (d == null) return;
        long connectingUid = uid;
        if (status == ConnectionStatus.Connected && connectedUid == connectingUid) return;
        List<AddrInfo> list;
        synchronized (this) {
            list = new ArrayList<>(endpoints);
        }
        if (list.isEmpty()) {
            d.onReportConnectionFailure(MNetConnectionCloseReason.NoAddress.code);
            d.onAllAddrsFailed();
            return;
        }
        closeSocket();
        // the requests sent on a connection closed here are never answered
        failPending(MNetError.NoConnection);
        setStatus(ConnectionStatus.Connecting);
        for (AddrInfo addr : list) {
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(addr.host, addr.port), CONNECT_TIMEOUT_MS);
                String ip = s.getInetAddress() == null ? "" : s.getInetAddress().getHostAddress();
                current = new AddrInfo(addr.host, addr.port, ip);
                socket = s;
                out = new DataOutputStream(s.getOutputStream());
                if (handshake(d, new DataInputStream(s.getInputStream()))) {
                    connectedUid = connectingUid;
                    return;
                }
            } catch (IOException e) {
                d.onReportConnectionFailure(MNetConnectionCloseReason.ConnectFailed.code);
            }
            closeSocket();
        }
        setStatus(ConnectionStatus.Disconnected);
        d.onAllAddrsFailed();
    }

    private boolean handshake(Delegate d, DataInputStream in) throws IOException {
        long begin = System.currentTimeMillis();
        writeFrame(CMD_HANDSHAKE, 0, d.getHandshakePacket());
        int len = in.readInt();
        if (len < 8 || len > MAX_FRAME) throw new IOException("bad frame length " + len);
        in.readInt();
        in.readInt();
        byte[] body = new byte[len - 8];
        in.readFully(body);
        // Connected before the delegate reads the answer: an accepted one tells its listeners, which may send at once.
        setStatus(ConnectionStatus.Connected);
        boolean ok = d.onHandshakeResponse(body);
        d.onHandshakeResult(ok ? 0 : MNetConnectionCloseReason.HandshakeFailed.code, System.currentTimeMillis() - begin);
        if (!ok) {
            status = ConnectionStatus.Connecting;
            return false;
        }
        connectionCount.incrementAndGet();
        Socket s = socket;
        Thread reader = new Thread(() -> readLoop(d, s, in), "mnet-reader");
        reader.setDaemon(true);
        reader.start();
        ScheduledExecutorService t = netThread;
        if (t != null) t.scheduleWithFixedDelay(this::heartbeat, HEARTBEAT_INTERVAL_MS, HEARTBEAT_INTERVAL_MS, TimeUnit.MILLISECONDS);
        return true;
    }

    private void heartbeat() {
        Delegate d = delegate;
        if (d == null || !isConnected()) return;
        Socket s = socket;
        try {
            writeFrame(CMD_HEARTBEAT, 0, d.getHeartbeatPacket());
        } catch (IOException e) {
            onConnectionLost(s, MNetConnectionCloseReason.ClosedByPeer);
        }
    }

    private void readLoop(Delegate d, Socket s, DataInputStream in) {
        try {
            while (true) {
                int len = in.readInt();
                if (len < 8 || len > MAX_FRAME) throw new IOException("bad frame length " + len);
                int cmd = in.readInt();
                int seq = in.readInt();
                byte[] body = new byte[len - 8];
                in.readFully(body);
                if (cmd == CMD_HEARTBEAT) {
                    d.onHeartbeatReceived(body);
                } else if (seq == 0) {
                    d.onReceiveData(cmd, body);
                } else {
                    Request r = pending.remove(seq);
                    if (r != null && r.getListener() != null) r.getListener().onSuccess(body);
                }
            }
        } catch (IOException e) {
            onConnectionLost(s, MNetConnectionCloseReason.ClosedByPeer);
        }
    }

    private synchronized void writeFrame(int cmd, int seq, byte[] body) throws IOException {
        DataOutputStream o = out;
        if (o == null) throw new IOException("not connected");
        byte[] b = body == null ? new byte[0] : body;
        o.writeInt(b.length + 8);
        o.writeInt(cmd);
        o.writeInt(seq);
        o.write(b);
        o.flush();
    }

    /** The loss of socket lost; one the engine has already closed or replaced is no news. */
    private void onConnectionLost(Socket lost, MNetConnectionCloseReason reason) {
        if (lost != socket) return;
        if (status == ConnectionStatus.Disconnected) return;
        closeSocket();
        setStatus(ConnectionStatus.Disconnected);
        failPending(MNetError.NoConnection);
        Delegate d = delegate;
        if (d != null) d.onReportConnectionFailure(reason.code);
    }

    private void failPending(MNetError error) {
        for (Integer seq : new ArrayList<>(pending.keySet())) {
            Request r = pending.remove(seq);
            if (r != null && r.getListener() != null) r.getListener().onError(error.code, error.desc);
        }
    }

    private void closeSocket() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    private void setStatus(ConnectionStatus newStatus) {
        if (status == newStatus) return;
        status = newStatus;
        Delegate d = delegate;
        if (d != null) d.onConnectionStatusChanged(newStatus);
    }
}
