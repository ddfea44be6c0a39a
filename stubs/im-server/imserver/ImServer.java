// Stand-in for the app's IM server (the service behind the IM SDK's long connection and its SSO
// address lookup), which cannot be had here. It listens on a free local port only and speaks the
// frames of the connection stand-in (com.lanvalix.corelib.mnet.ConnectionsManager): int length
// (of what follows), int cmd, int seq, then the body; a response carries its request's seq, seq 0
// marks a push. It accepts the user each handshake names, answers heartbeats with its time, and
// hands every other command to the handler registered for it; a command no handler serves gets a
// refusal (a response head with a non-zero code), which the SDK treats as a failed request. It pushes
// a user the app's own system notifies (0xB01) that it is given, each with the next seq.
// The SDK finds it as it finds the real one: its IM host answers /imssoaddr/ssoaddr with the
// JSON list of {host, port, isIpV6} (here, this server's own port).
package imserver;

import app.group.DigestResponse;
import app.group.LoginRequest;
import app.group.NotifyList;
import app.group.TimestampResponse;
import app.group.message.BizEvent;
import com.lanvalix.corelib.mnet.ConnectionsManager;
import com.lanvalix.gim.sdk.model.notify.Biz;
import com.sun.net.httpserver.HttpServer;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

public final class ImServer implements AutoCloseable {

    /** The code of a refusal: the command is not one this server serves. */
    public static final int CODE_NOT_SERVED = 404;
    /** The code of a refusal: the request could not be carried out (bad body, unknown target). */
    public static final int CODE_REFUSED = 400;
    private static final int MAX_FRAME = 16 * 1024 * 1024;
    /** The SDK's push of system notifies (ImDataDispatcher: a NotifyList). */
    private static final int PUSH_NOTIFY = 0xB01;

    /** Serves one command. */
    public interface Handler {
        void handle(Call call) throws Exception;
    }

    /** One open client connection; its user is the one its handshake named. */
    public final class Connection {
        private final Socket socket;
        private final DataOutputStream out;
        private volatile String uid;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        public String getUid() { return uid; }

        /** Writes one frame; seq 0 makes it a push. A closed connection drops it. */
        public synchronized void send(int cmd, int seq, byte[] body) {
            try {
                out.writeInt(body.length + 8);
                out.writeInt(cmd);
                out.writeInt(seq);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    /** One request: its command, seq and body, the connection it came on, and its answer. */
    public static final class Call {
        private final Connection connection;
        private final int cmd;
        private final int seq;
        private final byte[] body;

        Call(Connection connection, int cmd, int seq, byte[] body) {
            this.connection = connection;
            this.cmd = cmd;
            this.seq = seq;
            this.body = body;
        }

        public Connection getConnection() { return connection; }

        /** The user the connection's handshake named (null before the handshake). */
        public String getUid() { return connection.uid; }

        public int getCmd() { return cmd; }

        public byte[] getBody() { return body; }

        /** Answers the request: the response frame carries the request's cmd and seq. */
        public void answer(byte[] response) {
            connection.send(cmd, seq, response);
        }

        /** Refuses the request with a response head of this code and desc. */
        public void refuse(int code, String desc) {
            answer(Wire.head(code, desc));
        }
    }

    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    private final List<Consumer<Connection>> loginListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Set<Connection>> online = new ConcurrentHashMap<>();
    private final ServerSocket serverSocket;
    private final HttpServer addressServer;
    private final Rooms rooms;
    private final ChatCommands chats;
    private final AtomicLong notifySeq = new AtomicLong();

    /** Starts listening on free local ports: one for the connection, one for the address lookup. */
    public ImServer() throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        serverSocket = new ServerSocket(0, 50, local);
        addressServer = HttpServer.create(new InetSocketAddress(local, 0), 0);
        addressServer.createContext("/imssoaddr/ssoaddr", exchange -> {
            byte[] answer = ("[{\"host\":\"" + local.getHostAddress() + "\",\"port\":" + getPort() + ",\"isIpV6\":false}]")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(answer);
            }
        });
        addressServer.start();
        register(ConnectionsManager.CMD_HANDSHAKE, this::handshake);
        register(ConnectionsManager.CMD_HEARTBEAT, this::heartbeat);
        chats = ChatCommands.register(this);
        rooms = new Rooms(this);
        Thread acceptor = new Thread(this::accept, "im-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The voice rooms it keeps. */
    public Rooms getRooms() { return rooms; }

    /** Opens a group of this type with these members (as the app's server makes a family's group, type "1"). */
    public void openGroup(String groupId, String type, String... members) {
        chats.openGroup(groupId, type, java.util.Arrays.asList(members));
    }

    /** Keeps a text from one user to another as if the sender had sent it, and pushes it to the receiver. */
    public void sendText(String from, String to, String text) throws Exception {
        chats.sendText(from, to, text);
    }

    /** Keeps a custom message (the app's content type, its body as the app writes it) from one user to another and pushes it to them. */
    public void sendCustom(String from, String to, int contentType, String body) throws Exception {
        chats.send(from, to, contentType, com.google.protobuf.ByteString.copyFromUtf8(body), "");
    }

    /** Keeps a text from a user to a group as if the user had sent it, and pushes it to the other members. */
    public void sendGroupText(String groupId, String from, String text) throws Exception {
        chats.sendGroupText(groupId, from, text);
    }

    /**
     * Pushes the user one of the app's own system notifies (the SDK's 0xB01: a NotifyList of one
     * BizEvent, of the first custom biz) with its classify and content; false when none is open.
     */
    public boolean pushNotify(String uid, String classify, byte[] content) {
        byte[] event = Wire.body()
                .int64(BizEvent.SEQ_FIELD_NUMBER, notifySeq.incrementAndGet())
                .int64(BizEvent.TIMESTAMP_MS_FIELD_NUMBER, now())
                .int32(BizEvent.BIZ_FIELD_NUMBER, Biz.CUSTOM_NOTIFY_BEGIN.getCode())
                .string(BizEvent.CLASSIFY_FIELD_NUMBER, classify)
                .message(BizEvent.CONTENT_FIELD_NUMBER, content).toByteArray();
        return push(uid, PUSH_NOTIFY, Wire.body().message(NotifyList.NOTIFY_LIST_FIELD_NUMBER, event).toByteArray());
    }

    /** The port of the long connection. */
    public int getPort() { return serverSocket.getLocalPort(); }

    /** The IM host to give the app (its setting galvavik.imHostDev / imHostProd): it answers the SSO address lookup. */
    public String getHostUrl() {
        return "http://" + addressServer.getAddress().getAddress().getHostAddress() + ":" + addressServer.getAddress().getPort();
    }

    /** Serves cmd with handler from now on; returns the handler it had (null if none). */
    public Handler register(int cmd, Handler handler) {
        return handlers.put(cmd, handler);
    }

    /** Runs listener with each connection once its handshake is answered (to push what waits for its user). */
    public void onLogin(Consumer<Connection> listener) {
        loginListeners.add(listener);
    }

    /** Pushes a frame (seq 0) to every open connection of the user; false when none is open. */
    public boolean push(String uid, int cmd, byte[] body) {
        Set<Connection> connections = online.get(uid);
        if (connections == null || connections.isEmpty()) return false;
        for (Connection c : connections) c.send(cmd, 0, body);
        return true;
    }

    /** Pushes a frame to every open connection of each of the users. */
    public void push(Collection<String> uids, int cmd, byte[] body) {
        for (String uid : uids) push(uid, cmd, body);
    }

    public boolean isOnline(String uid) {
        Set<Connection> connections = online.get(uid);
        return connections != null && !connections.isEmpty();
    }

    /** The server's clock, which stamps messages and heartbeat answers. */
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void close() throws IOException {
        addressServer.stop(0);
        serverSocket.close();
        for (Set<Connection> connections : online.values()) {
            for (Connection c : connections) c.close();
        }
    }

    private void handshake(Call call) {
        LoginRequest login;
        try {
            login = LoginRequest.newBuilder().mergeFrom(call.getBody()).build();
        } catch (Exception e) {
            call.refuse(CODE_REFUSED, "bad handshake");
            return;
        }
        if (login.getUid().isEmpty()) {
            call.refuse(CODE_REFUSED, "no uid");
            return;
        }
        Connection connection = call.getConnection();
        connection.uid = login.getUid();
        online.computeIfAbsent(connection.uid, k -> new CopyOnWriteArraySet<>()).add(connection);
        call.answer(Wire.body().head(0, "")
                .int32(DigestResponse.RANDOM_FIELD_NUMBER, login.getRandom())
                .int64(DigestResponse.TIMESTAMP_FIELD_NUMBER, now()).toByteArray());
        for (Consumer<Connection> listener : loginListeners) listener.accept(connection);
    }

    private void heartbeat(Call call) {
        call.answer(Wire.body().head(0, "").int64(TimestampResponse.TIMESTAMP_FIELD_NUMBER, now()).toByteArray());
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Connection connection = new Connection(socket);
                Thread reader = new Thread(() -> read(connection), "im-server-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Connection connection) {
        try (DataInputStream in = new DataInputStream(connection.socket.getInputStream())) {
            while (true) {
                int length = in.readInt();
                if (length < 8 || length > MAX_FRAME) throw new IOException("bad frame length " + length);
                int cmd = in.readInt();
                int seq = in.readInt();
                byte[] body = new byte[length - 8];
                in.readFully(body);
                Call call = new Call(connection, cmd, seq, body);
                Handler handler = handlers.get(cmd);
                if (handler == null) {
                    call.refuse(CODE_NOT_SERVED, String.format("command 0x%x is not served", cmd));
                    continue;
                }
                try {
                    handler.handle(call);
                } catch (Exception e) {
                    call.refuse(CODE_REFUSED, String.valueOf(e.getMessage()));
                }
            }
        } catch (IOException e) {
            // The client went away.
        } finally {
            String uid = connection.uid;
            if (uid != null) {
                Set<Connection> connections = online.get(uid);
                if (connections != null) connections.remove(connection);
            }
            connection.close();
        }
    }
}
