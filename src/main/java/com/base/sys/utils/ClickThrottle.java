/*
 * Rate-limits calls per key by remembering, in one static map, when each key was last let through.
 * Each ByClass helper uses one fixed key, so all of its callers share a single window.
 */
package com.base.sys.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 用来防止点击过快操作
 */
public class ClickThrottle {

    private static ConcurrentHashMap<Object, Long> lastCallTimes = new ConcurrentHashMap<>();

    /**
     * 防止重复点击
     *
     * @return true 是被限制，如果不能让程序调用下去
     */
    public static boolean isRepeatCallByClass() {
        return isFrequentCall(ClickThrottle.class.getSimpleName());
    }

    /**
     * 防止重复点击
     *
     * @return true 是被限制，如果不能让程序调用下去
     */
    public static boolean isFrequentCall(Object tagKey) {
        return ClickThrottle.isTooFrequent(tagKey, 400);
    }


    /**
     * Null keys are never limited. A new key, a stored time not earlier than now, or at least
     * `time` ms elapsed lets the call through and records now. Otherwise the call is blocked and
     * the stored time is kept. For example, with a window of 400 and the last pass at 1000, a call
     * at 1300 is blocked and one at 1400 passes.
     */
    public static boolean isTooFrequent(Object tagKey, long time) {
        if (CheckUtils.isNull(tagKey)) {
            return false;
        }
        long lastTime = 0;

        Long vl = lastCallTimes.get(tagKey);
        if (CheckUtils.isNotNull(vl)) {
            lastTime = vl.longValue();
        }
        long nowTime = System.currentTimeMillis();
        if (lastTime >= nowTime || (nowTime - lastTime) >= time) {
            lastCallTimes.put(tagKey, nowTime);
            return false;
        }
        return true;
    }

    /**
     * 防止重复点击—长时间延迟
     *
     * @return true 是被限制，如果不能让程序调用下去
     */
    public static boolean isLongRepeatCallByClass() {
        return isRepeatCallSlow(ClickThrottle.class.getSimpleName() + "-Long");
    }

    /**
     * 防止重复点击—长时间延迟
     *
     * @return true 是被限制，如果不能让程序调用下去
     */
    public static boolean isRepeatCallSlow(Object tagKey) {
        return ClickThrottle.isTooFrequent(tagKey, 1000);
    }
}
