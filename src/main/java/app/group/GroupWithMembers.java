package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class GroupWithMembers extends GeneratedMessageLite<GroupWithMembers, GroupWithMembers.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
   private static final GroupWithMembers DEFAULT_INSTANCE;
   public static final int GROUP_INFO_FIELD_NUMBER = 1;
   private GroupInfo2 groupInfo_;
   public static final int MEMBER_INFO_FIELD_NUMBER = 2;
   private GroupMemberInfo2 memberInfo_;
   private static volatile com.google.protobuf.Parser<GroupWithMembers> PARSER;

   static {
      GroupWithMembers instance = new GroupWithMembers();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(GroupWithMembers.class, instance);
   }

   private GroupWithMembers() {
   }

   static GroupWithMembers defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public GroupInfo2 getGroupInfo() {
      GroupInfo2 info = this.groupInfo_;
      GroupInfo2 result = info;
      if (info == null) {
         result = GroupInfo2.getDefaultInstance();
      }

      return result;
   }

   public GroupMemberInfo2 getMemberInfo() {
      GroupMemberInfo2 info = this.memberInfo_;
      GroupMemberInfo2 result = info;
      if (info == null) {
         result = GroupMemberInfo2.getDefaultInstance();
      }

      return result;
   }

   // Entry point the protobuf-lite runtime uses to create, describe and parse this message.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new GroupWithMembers();
      case NEW_BUILDER:
         return new GroupWithMembers.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"groupInfo_", "memberInfo_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         com.google.protobuf.Parser parser = PARSER;
         if (parser == null) {
            synchronized(GroupWithMembers.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<GroupWithMembers, GroupWithMembers.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
         super(GroupWithMembers.defaultInstance());
      }
   }
}
