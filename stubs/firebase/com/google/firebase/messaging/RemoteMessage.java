// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging, not served by the
// registries here): a message, carried as the extras of the intent that delivers it. Its data is
// every string extra that is not one of the message's own fields.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String KEY_FROM = "from";
    static final String KEY_MESSAGE_ID = "google.message_id";
    static final String KEY_SENT_TIME = "google.sent_time";

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> d = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Unlike the SDK, this filter does not also leave out a "message_type" extra, so
                // such a string shows up in the data map here.
                if (value instanceof String && !key.equals(KEY_FROM) && !key.startsWith("google.")
                        && !key.equals("collapse_key") && !key.startsWith("gcm.")) {
                    d.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(d);
        }
        return data;
    }

    public String getFrom() {
        return bundle.getString(KEY_FROM);
    }

    public String getMessageId() {
        // The SDK falls back to a "message_id" extra when "google.message_id" is missing; this
        // stub reads only the latter and gives null otherwise.
        return bundle.getString(KEY_MESSAGE_ID);
    }

    public long getSentTime() {
        Object t = bundle.get(KEY_SENT_TIME);
        if (t instanceof Long) return (Long) t;
        if (t instanceof String) {
            try {
                return Long.parseLong((String) t);
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    /** The notification part of the message (the gcm.n.* extras), or null when it has none. */
    public Notification getNotification() {
        String title = bundle.getString("gcm.n.title");
        String body = bundle.getString("gcm.n.body");
        String image = bundle.getString("gcm.n.image");
        if (title == null && body == null && image == null) return null;
        return new Notification(title, body, image == null ? null : Uri.parse(image));
    }

    /** The extras of the intent that delivers this message. */
    public Bundle toBundle() {
        return new Bundle(bundle);
    }

    @Override
    public String toString() {
        return "RemoteMessage{from=" + getFrom() + ", messageId=" + getMessageId() + ", data=" + getData() + "}";
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }

    public static final class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setMessageId(String messageId) {
            bundle.putString(KEY_MESSAGE_ID, messageId);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(bundle);
        }
    }
}
