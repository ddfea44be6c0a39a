package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class GroupInfo extends GeneratedMessageLite<GroupInfo, GroupInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
   private static final GroupInfo DEFAULT_INSTANCE;
   public static final int CREATE_TIME_MS_FIELD_NUMBER = 5;
   private long createTimeMs_;
   public static final int GROUP_ID_FIELD_NUMBER = 1;
   private String groupId_ = "";
   public static final int LATEST_SEQ_NO_FIELD_NUMBER = 6;
   private long latestSeqNo_;
   public static final int LATEST_SYS_SEQ_NO_FIELD_NUMBER = 9;
   private long latestSysSeqNo_;
   public static final int MEMBER_COUNT_FIELD_NUMBER = 8;
   private int memberCount_;
   public static final int NAME_FIELD_NUMBER = 3;
   private String name_ = "";
   public static final int OWNER_UID_FIELD_NUMBER = 4;
   private String ownerUid_ = "";
   private static volatile com.google.protobuf.Parser<GroupInfo> PARSER;
   public static final int TYPE_FIELD_NUMBER = 2;
   private String type_ = "";

   static {
      GroupInfo instance = new GroupInfo();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(GroupInfo.class, instance);
   }

   private GroupInfo() {
   }

   static GroupInfo defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static GroupInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public long getCreateTimeMs() {
      return this.createTimeMs_;
   }

   public String getGroupId() {
      return this.groupId_;
   }

   public long getLatestSeqNo() {
      return this.latestSeqNo_;
   }

   public long getLatestSysSeqNo() {
      return this.latestSysSeqNo_;
   }

   public int getMemberCount() {
      return this.memberCount_;
   }

   public String getName() {
      return this.name_;
   }

   public String getOwnerUid() {
      return this.ownerUid_;
   }

   public String getType() {
      return this.type_;
   }

   // Entry point the protobuf-lite runtime uses to create, describe and parse this message.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new GroupInfo();
      case NEW_BUILDER:
         return new GroupInfo.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\t\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0002\b\u0004\t\u0002", new Object[]{"groupId_", "type_", "name_", "ownerUid_", "createTimeMs_", "latestSeqNo_", "memberCount_", "latestSysSeqNo_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         com.google.protobuf.Parser parser = PARSER;
         if (parser == null) {
            synchronized(GroupInfo.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<GroupInfo, GroupInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
         super(GroupInfo.defaultInstance());
      }
   }
}
