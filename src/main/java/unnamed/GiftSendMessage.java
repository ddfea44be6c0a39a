package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class GiftSendMessage extends GeneratedMessageLite<GiftSendMessage, GiftSendMessage.Builder> implements MessageLiteOrBuilder {
   public static final int ID_FIELD_NUMBER = 1;
   private long id_;
   public static final int IMG_FIELD_NUMBER = 2;
   private String img_;
   public static final int PRICE_FIELD_NUMBER = 3;
   private long price_;
   public static final int COUNT_FIELD_NUMBER = 4;
   private long count_;
   public static final int NAME_FIELD_NUMBER = 5;
   private String name_;
   public static final int EFFECT_FIELD_NUMBER = 6;
   private String effect_;
   public static final int FROMUID_FIELD_NUMBER = 7;
   private long fromUID_;
   public static final int TOUID_FIELD_NUMBER = 8;
   private long toUID_;
   public static final int NAMETRANSLATES_FIELD_NUMBER = 9;
   private MapFieldLite<String, String> nameTranslates_;
   public static final int RECVGOLD_FIELD_NUMBER = 10;
   private long recvGold_;
   public static final int RECVCOUNT_FIELD_NUMBER = 11;
   private int recvCount_;
   public static final int RECVCHARMEXP_FIELD_NUMBER = 12;
   private long recvCharmExp_;
   public static final int SENDGIFTID_FIELD_NUMBER = 13;
   private long sendGiftID_;
   public static final int LUCKBOXSTRIKESRESOURCE_FIELD_NUMBER = 14;
   private Internal.ProtobufList<NameTranslateInfo> luckBoxStrikesResource_;
   public static final int RECVDIAMOND_FIELD_NUMBER = 16;
   private long recvDiamond_;
   public static final int TYPE_FIELD_NUMBER = 17;
   private int type_;
   private static final GiftSendMessage defaultInstance;
   private static volatile Parser<GiftSendMessage> parser;

   private GiftSendMessage() {
      this.nameTranslates_ = MapFieldLite.emptyMapField();
      this.img_ = "";
      this.name_ = "";
      this.effect_ = "";
      this.luckBoxStrikesResource_ = emptyProtobufList();
   }

   static GiftSendMessage getDefaultInstance() {
      return defaultInstance;
   }

   private MapFieldLite<String, String> internalGetNameTranslates() {
      return this.nameTranslates_;
   }

   public static GiftSendMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(defaultInstance, data);
   }

   public String getImg() {
      return this.img_;
   }

   public long getCount() {
      return this.count_;
   }

   public long getFromUID() {
      return this.fromUID_;
   }

   public Map<String, String> getNameTranslatesMap() {
      return Collections.unmodifiableMap(this.internalGetNameTranslates());
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new GiftSendMessage();
      case NEW_BUILDER:
         return new GiftSendMessage.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"id_", "img_", "price_", "count_", "name_", "effect_", "fromUID_", "toUID_", "nameTranslates_", NameTranslatesDefaultEntry.defaultEntry, "recvGold_", "recvCount_", "recvCharmExp_", "sendGiftID_", "luckBoxStrikesResource_", NameTranslateInfo.class, "recvDiamond_", "type_"};
         return newMessageInfo(defaultInstance, "\u0000\u0010\u0000\u0000\u0001\u0011\u0010\u0001\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u0002\u0004\u0002\u0005\u0208\u0006\u0208\u0007\u0002\b\u0002\t\u0032\n\u0002\u000b\u0004\f\u0002\r\u0002\u000e\u001b\u0010\u0002\u0011\u0004", objects);
      case GET_DEFAULT_INSTANCE:
         return defaultInstance;
      case GET_PARSER:
         Parser<GiftSendMessage> result = parser;
         if (result == null) {
            synchronized(GiftSendMessage.class) {
               result = parser;
               if (result == null) {
                  result = new DefaultInstanceBasedParser(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      GiftSendMessage message = new GiftSendMessage();
      defaultInstance = message;
      registerDefaultInstance(GiftSendMessage.class, message);
   }

   private static final class NameTranslatesDefaultEntry {
      static final MapEntryLite<String, String> defaultEntry;

      static {
         WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
         defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<GiftSendMessage, GiftSendMessage.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(GiftSendMessage.getDefaultInstance());
      }
   }
}
