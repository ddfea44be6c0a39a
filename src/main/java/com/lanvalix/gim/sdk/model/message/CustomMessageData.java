package com.lanvalix.gim.sdk.model.message;

/**
 * The data of a message whose element type the app registered (above ElementType.ImEnd).
 */
public interface CustomMessageData extends MessageData {
}
