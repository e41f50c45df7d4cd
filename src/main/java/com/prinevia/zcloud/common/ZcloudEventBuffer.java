package com.prinevia.zcloud.common;

import com.prinevia.protobuf.GeneratedMessageLite;
import com.prinevia.protobuf.MessageLite;
import com.prinevia.protobuf.l;
import com.prinevia.protobuf.t;

import java.io.InputStream;
import java.nio.ByteBuffer;

import rub.a.qf1;
import rub.a.tq1;

public final class ZcloudEventBuffer {
  public static void registerAllExtensions(l registry) {}

  public static final class zEventBuffer extends
      GeneratedMessageLite<zEventBuffer, zEventBuffer.Builder> implements
      zEventBufferOrBuilder {
    public zEventBuffer() {
      name_ = "";
    }
    public int bitField0_;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public long timestamp_;
    @Override
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000001;
      timestamp_ = value;
    }
    private void clearTimestamp() {
      bitField0_ = (bitField0_ & ~0x00000001);
      timestamp_ = 0L;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    public String name_;
    @Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public String getName() {
      return name_;
    }
    @Override
    public com.prinevia.protobuf.f getNameBytes() {
      return com.prinevia.protobuf.f.u(name_);
    }
    private void setName(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      name_ = value;
    }
    private void clearName() {
      bitField0_ = (bitField0_ & ~0x00000002);
      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        com.prinevia.protobuf.f value) {
      name_ = value.e0();
      bitField0_ |= 0x00000002;
    }

    public static final int EVENT_FIELD_NUMBER = 3;
    public Zcloud.zEvent event_;
    @Override
    public boolean hasEvent() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public Zcloud.zEvent getEvent() {
      return event_ == null ? Zcloud.zEvent.getDefaultInstance() : event_;
    }
    private void setEvent(Zcloud.zEvent value) {
      value.getClass();
      event_ = value;
      bitField0_ |= 0x00000004;
    }
    private void mergeEvent(Zcloud.zEvent value) {
      value.getClass();
      if (event_ != null &&
          event_ != Zcloud.zEvent.getDefaultInstance()) {
        event_ =
          Zcloud.zEvent.newBuilder(event_).mergeFrom(value).buildPartial();
      } else {
        event_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    private void clearEvent() {
      event_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static zEventBuffer parseFrom(
        ByteBuffer data)
        throws t {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static zEventBuffer parseFrom(
        ByteBuffer data,
        l extensionRegistry)
        throws t {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static zEventBuffer parseFrom(byte[] data)
        throws t {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static zEventBuffer parseFrom(
        byte[] data,
        l extensionRegistry)
        throws t {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static zEventBuffer parseFrom(InputStream input) throws t {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static zEventBuffer parseFrom(
        InputStream input,
        l extensionRegistry)
        throws t {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static zEventBuffer parseFrom(com.prinevia.protobuf.g input)
        throws t {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static zEventBuffer parseFrom(
        com.prinevia.protobuf.g input,
        l extensionRegistry)
        throws t {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static zEventBuffer parseFrom(com.prinevia.protobuf.f data)
        throws t {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static zEventBuffer parseFrom(
        com.prinevia.protobuf.f data,
        l extensionRegistry)
        throws t {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static zEventBuffer parseDelimitedFrom(InputStream input)
        throws t {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static zEventBuffer parseDelimitedFrom(
        InputStream input,
        l extensionRegistry)
        throws t {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(zEventBuffer prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          zEventBuffer, Builder> implements
        zEventBufferOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      @Override
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @Override
      public boolean hasName() {
        return instance.hasName();
      }
      @Override
      public String getName() {
        return instance.getName();
      }
      @Override
      public com.prinevia.protobuf.f getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          com.prinevia.protobuf.f value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @Override
      public boolean hasEvent() {
        return instance.hasEvent();
      }
      @Override
      public Zcloud.zEvent getEvent() {
        return instance.getEvent();
      }
      public Builder setEvent(Zcloud.zEvent value) {
        copyOnWrite();
        instance.setEvent(value);
        return this;
      }
      public Builder setEvent(
          Zcloud.zEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setEvent(builderForValue.build());
        return this;
      }
      public Builder mergeEvent(Zcloud.zEvent value) {
        copyOnWrite();
        instance.mergeEvent(value);
        return this;
      }
      public Builder clearEvent() {
        copyOnWrite();
        instance.clearEvent();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.g method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new zEventBuffer();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "timestamp_",
              "name_",
              "event_",
            };
            String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0003"
                + "\u0001\u1502\u0000\u0002\u1508\u0001\u0003\u1509\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          tq1<zEventBuffer> parser = PARSER;
          if (parser == null) {
            synchronized (zEventBuffer.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.b<zEventBuffer>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
    }
    throw new UnsupportedOperationException();
    }


    public static final zEventBuffer DEFAULT_INSTANCE;
    static {
      zEventBuffer defaultInstance = new zEventBuffer();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        zEventBuffer.class, defaultInstance);
    }

    public static zEventBuffer getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile tq1<zEventBuffer> PARSER;

    public byte memoizedIsInitialized = 2;
  }

  public interface zEventBufferOrBuilder extends
      qf1 {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasTimestamp();
    long getTimestamp();

    boolean hasName();
    String getName();
    com.prinevia.protobuf.f
        getNameBytes();

    boolean hasEvent();
    Zcloud.zEvent getEvent();

    @Override
    boolean isInitialized();
  }
}
