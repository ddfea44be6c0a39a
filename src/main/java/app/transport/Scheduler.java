/*
 * Single-method contract that DefaultScheduler implements to hand over an event and its context
 * for transport.
 */
package app.transport;

import com.google.android.datatransport.TransportScheduleCallback;

import transport.TransportContext;
import transport.TransportEvent;

public interface Scheduler {
  /**
   * 安排事件稍后传输，然后调用指定回调。
   */
  void schedule(TransportContext transportContext, TransportEvent event, TransportScheduleCallback callback);
}
