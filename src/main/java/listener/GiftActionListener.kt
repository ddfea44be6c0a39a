package listener

/**
 * Listens to a gift context's actions; registered through GiftContext.addActionListener.
 */
interface GiftActionListener
