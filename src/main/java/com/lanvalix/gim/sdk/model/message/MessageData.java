package com.lanvalix.gim.sdk.model.message;

/**
 * Type, abstract, body and local extension data of a message to create; the SDK stores and sends
 * them as given.
 */
public interface MessageData {
    int getMsgType();

    String getMsgAbstract();

    byte[] getBodyData();

    byte[] getBizData();
}
