/*
 * Appends a shared, thread-safe rising counter to a prefix: the first call with "a" gives "a1".
 */
package com.base.sys.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static AtomicInteger counter = new AtomicInteger(0);

    public static String appendUniqueSuffix(String prefix) {
        int uniqueId = counter.incrementAndGet(); // 自增计数器以确保唯一性
        return prefix + uniqueId;
    }
}
