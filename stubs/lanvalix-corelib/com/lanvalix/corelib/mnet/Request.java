// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// one command sent over the connection, answered by the frame that carries its seq.
package com.lanvalix.corelib.mnet;

import com.lanvalix.corelib.mnet.listener.OnRequestCompleteListener;

public final class Request {
    private final int cmd;
    private final byte[] buffer;
    private final int retries;
    private final boolean noAck;
    private final long timeout;
    private volatile OnRequestCompleteListener listener;

    private Request(Builder b) {
        cmd = b.cmd;
        buffer = b.buffer;
        retries = b.retries;
        noAck = b.noAck;
        timeout = b.timeout;
        listener = b.listener;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getCmd() { return cmd; }

    public byte[] getBuffer() { return buffer; }

    public int getRetries() { return retries; }

    public boolean isNoAck() { return noAck; }

    public long getTimeout() { return timeout; }

    public OnRequestCompleteListener getListener() { return listener; }

    public void setListener(OnRequestCompleteListener listener) { this.listener = listener; }

    /** Hands the request to the connection; its listener hears the outcome. */
    public void start() {
        ConnectionsManager.getInstance().send(this);
    }

    public static final class Builder {
        private int cmd;
        private byte[] buffer = new byte[0];
        private int retries;
        private boolean noAck;
        private long timeout = 15_000L;
        private OnRequestCompleteListener listener;

        public Builder setCmd(int cmd) { this.cmd = cmd; return this; }

        public Builder setBuffer(byte[] buffer) { this.buffer = buffer; return this; }

        public Builder setRetries(int retries) { this.retries = retries; return this; }

        /** The server sends no response; the request completes once it is written. */
        public Builder setFlagNoAck() { this.noAck = true; return this; }

        public Builder setTimeout(long timeoutMs) { this.timeout = timeoutMs; return this; }

        public Builder setListener(OnRequestCompleteListener listener) { this.listener = listener; return this; }

        public int getCmd() { return cmd; }

        public byte[] getBuffer() { return buffer; }

        public long getTimeout() { return timeout; }

        public Request build() { return new Request(this); }
    }
}
