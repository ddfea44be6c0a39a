// Part of the stand-in for the app's IM server (the service behind the IM SDK's long connection),
// which cannot be had here. Most of the app's protobuf classes are one-sided: the requests the
// client builds have setters and no getters, the responses it parses have getters and no setters.
// So the server reads a request, and writes a response, field by field under the field numbers
// those classes declare; messages that have both sides (ChatMessage, PushMsg, ...) use their class.
package imserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Wire {

    /** The field that holds the ResponseHead (code, desc) in every response class of the app. */
    public static final int RSP_HEAD_FIELD = 1;

    private Wire() {
    }

    /** A response body written field by field. */
    public static final class Body {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

        /** Writes the response head: code 0 is success, any other code a refusal with its desc. */
        public Body head(int code, String desc) {
            return message(RSP_HEAD_FIELD, new Body()
                    .int32(app.group.ResponseHead.CODE_FIELD_NUMBER, code)
                    .string(app.group.ResponseHead.DESC_FIELD_NUMBER, desc).toByteArray());
        }

        public Body int32(int field, int value) {
            try {
                if (value != 0) out.writeInt32(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        public Body int64(int field, long value) {
            try {
                if (value != 0) out.writeInt64(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        public Body bool(int field, boolean value) {
            try {
                if (value) out.writeBool(field, true);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        public Body string(int field, String value) {
            try {
                if (value != null && !value.isEmpty()) out.writeString(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        /** A bytes field, or an embedded message given as its bytes. */
        public Body message(int field, byte[] value) {
            try {
                out.writeByteArray(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        public Body message(int field, MessageLite value) {
            return message(field, value.toByteArray());
        }

        public byte[] toByteArray() {
            try {
                out.flush();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return bytes.toByteArray();
        }
    }

    public static Body body() {
        return new Body();
    }

    /** A body of just the response head: how the server answers success or refuses. */
    public static byte[] head(int code, String desc) {
        return body().head(code, desc).toByteArray();
    }

    /** The fields of a request body, by number: varints as numbers, the rest as bytes. */
    public static final class Fields {
        private final Map<Integer, List<Object>> values = new HashMap<>();

        public long number(int field) {
            List<Object> list = values.getOrDefault(field, Collections.emptyList());
            return list.isEmpty() ? 0 : (Long) list.get(list.size() - 1);
        }

        public byte[] bytes(int field) {
            List<Object> list = values.getOrDefault(field, Collections.emptyList());
            return list.isEmpty() ? new byte[0] : ((ByteString) list.get(list.size() - 1)).toByteArray();
        }

        public String string(int field) {
            return new String(bytes(field), java.nio.charset.StandardCharsets.UTF_8);
        }

        /** Every value of a repeated number field, packed or not, in order. */
        public List<Long> numbers(int field) {
            List<Long> list = new ArrayList<>();
            for (Object v : values.getOrDefault(field, Collections.emptyList())) {
                if (v instanceof Long) {
                    list.add((Long) v);
                    continue;
                }
                CodedInputStream in = ((ByteString) v).newCodedInput();
                try {
                    while (!in.isAtEnd()) list.add(in.readInt64());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return list;
        }

        /** Every value of a repeated bytes, string or message field, in order. */
        public List<byte[]> all(int field) {
            List<byte[]> list = new ArrayList<>();
            for (Object v : values.getOrDefault(field, Collections.emptyList())) {
                list.add(((ByteString) v).toByteArray());
            }
            return list;
        }
    }

    public static Fields read(byte[] body) {
        Fields fields = new Fields();
        CodedInputStream in = CodedInputStream.newInstance(body);
        try {
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                Object value;
                switch (WireFormat.getTagWireType(tag)) {
                    case WireFormat.WIRETYPE_VARINT:
                        value = in.readInt64();
                        break;
                    case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        value = in.readBytes();
                        break;
                    case WireFormat.WIRETYPE_FIXED64:
                        value = in.readFixed64();
                        break;
                    case WireFormat.WIRETYPE_FIXED32:
                        value = (long) in.readFixed32();
                        break;
                    default:
                        in.skipField(tag);
                        continue;
                }
                fields.values.computeIfAbsent(WireFormat.getTagFieldNumber(tag), k -> new ArrayList<>()).add(value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return fields;
    }
}
