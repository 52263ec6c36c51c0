/*
 * Keeps one atomic counter, starting at 1, for handing out IDs.
 */
package com.meltara.speech.layout;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    // 下一个可用的 ID
    public static final AtomicInteger nextId = new AtomicInteger(0x1);
}
