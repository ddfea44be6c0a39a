package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class GroupDetail extends GeneratedMessageLite<GroupDetail, GroupDetail.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
   private static final GroupDetail DEFAULT_INSTANCE;
   public static final int GROUP_INFO_FIELD_NUMBER = 1;
   private GroupInfo groupInfo_;
   public static final int MEMBER_INFO_FIELD_NUMBER = 2;
   private MemberInfo memberInfo_;
   public static final int MSG_SEQ_INFO_FIELD_NUMBER = 3;
   private ReadSeqNoRequest msgSeqInfo_;
   private static volatile com.google.protobuf.Parser<GroupDetail> PARSER;

   static {
      GroupDetail instance = new GroupDetail();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(GroupDetail.class, instance);
   }

   private GroupDetail() {
   }

   static GroupDetail defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public GroupInfo getGroupInfo() {
      GroupInfo info = this.groupInfo_;
      GroupInfo result = info;
      if (info == null) {
         result = GroupInfo.getDefaultInstance();
      }

      return result;
   }

   public MemberInfo getMemberInfo() {
      MemberInfo info = this.memberInfo_;
      MemberInfo result = info;
      if (info == null) {
         result = MemberInfo.getDefaultInstance();
      }

      return result;
   }

   public ReadSeqNoRequest getMsgSeqInfo() {
      ReadSeqNoRequest info = this.msgSeqInfo_;
      ReadSeqNoRequest result = info;
      if (info == null) {
         result = ReadSeqNoRequest.getDefaultInstance();
      }

      return result;
   }

   // Entry point the protobuf-lite runtime uses to create, describe and parse this message.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new GroupDetail();
      case NEW_BUILDER:
         return new GroupDetail.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t", new Object[]{"groupInfo_", "memberInfo_", "msgSeqInfo_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         com.google.protobuf.Parser parser = PARSER;
         if (parser == null) {
            synchronized(GroupDetail.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<GroupDetail, GroupDetail.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
         super(GroupDetail.defaultInstance());
      }
   }
}
