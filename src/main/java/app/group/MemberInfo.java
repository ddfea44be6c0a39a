package app.group;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class MemberInfo extends GeneratedMessageLite<MemberInfo, MemberInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
   public static final int CLOSE_DISTURB_FIELD_NUMBER = 7;
   private static final MemberInfo DEFAULT_INSTANCE;
   public static final int IS_ONLINE_FIELD_NUMBER = 6;
   public static final int JOIN_TIME_MS_FIELD_NUMBER = 4;
   private static volatile com.google.protobuf.Parser<MemberInfo> PARSER;
   public static final int ROLE_FIELD_NUMBER = 3;
   public static final int UID_FIELD_NUMBER = 2;
   private boolean closeDisturb_;
   private boolean isOnline_;
   private long joinTimeMs_;
   private int roleMemoizedSerializedSize = -1;
   private com.google.protobuf.Internal.LongList role_;
   private String uid_ = "";

   static {
      MemberInfo instance = new MemberInfo();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(MemberInfo.class, instance);
   }

   private MemberInfo() {
      this.role_ = GeneratedMessageLite.emptyLongList();
   }

   static void addAllRole(MemberInfo message, Iterable values) {
      message.addAllRoleValues(values);
   }

   static void setCloseDisturb(MemberInfo message, boolean value) {
      message.setCloseDisturbField(value);
   }

   static void setIsOnline(MemberInfo message, boolean value) {
      message.setIsOnlineField(value);
   }

   static void setJoinTimeMs(MemberInfo message, long value) {
      message.setJoinTimeMsField(value);
   }

   static void setUid(MemberInfo message, String value) {
      message.setUidField(value);
   }

   static MemberInfo defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void addAllRoleValues(Iterable<? extends Long> values) {
      this.ensureRoleIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(values, this.role_);
   }

   private void ensureRoleIsMutable() {
      com.google.protobuf.Internal.LongList roles = this.role_;
      if (!roles.isModifiable()) {
         this.role_ = GeneratedMessageLite.mutableCopy(roles);
      }
   }

   public static MemberInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static MemberInfo.Builder newBuilder() {
      return (MemberInfo.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   private void setCloseDisturbField(boolean value) {
      this.closeDisturb_ = value;
   }

   private void setIsOnlineField(boolean value) {
      this.isOnline_ = value;
   }

   private void setJoinTimeMsField(long value) {
      this.joinTimeMs_ = value;
   }

   private void setUidField(String value) {
      value.getClass();
      this.uid_ = value;
   }

   public boolean getCloseDisturb() {
      return this.closeDisturb_;
   }

   public boolean getIsOnline() {
      return this.isOnline_;
   }

   public long getJoinTimeMs() {
      return this.joinTimeMs_;
   }

   public List<Long> getRoleList() {
      return this.role_;
   }

   public String getUid() {
      return this.uid_;
   }

   // Entry point the protobuf-lite runtime uses to create, describe and parse this message.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new MemberInfo();
      case NEW_BUILDER:
         return new MemberInfo.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0002\u0007\u0005\u0000\u0001\u0000\u0002\u0208\u0003\u0025\u0004\u0002\u0006\u0007\u0007\u0007", new Object[]{"uid_", "role_", "joinTimeMs_", "isOnline_", "closeDisturb_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         com.google.protobuf.Parser parser = PARSER;
         if (parser == null) {
            synchronized(MemberInfo.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<MemberInfo, MemberInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
      public MemberInfo.Builder addAllRole(Iterable<? extends Long> values) {
         this.copyOnWrite();
         MemberInfo.addAllRole(this.instance, values);
         return this;
      }

      public MemberInfo.Builder setCloseDisturb(boolean value) {
         this.copyOnWrite();
         MemberInfo.setCloseDisturb(this.instance, value);
         return this;
      }

      public MemberInfo.Builder setIsOnline(boolean value) {
         this.copyOnWrite();
         MemberInfo.setIsOnline(this.instance, value);
         return this;
      }

      public MemberInfo.Builder setJoinTimeMs(long value) {
         this.copyOnWrite();
         MemberInfo.setJoinTimeMs(this.instance, value);
         return this;
      }

      public MemberInfo.Builder setUid(String value) {
         this.copyOnWrite();
         MemberInfo.setUid(this.instance, value);
         return this;
      }

      private Builder() {
         super(MemberInfo.defaultInstance());
      }
   }
}
