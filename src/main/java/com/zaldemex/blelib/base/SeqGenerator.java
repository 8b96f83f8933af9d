/*
 * instance() returns one shared generator, whose synchronized nextId cycles through 1 to 255.
 */
package com.zaldemex.blelib.base;

/**
 * 生成序列号ID，并发调用安全
 */
public class SeqGenerator {
    private volatile int seq;

    public static SeqGenerator instance() {
        return Holder.INSTANCE;
    }

    public synchronized int nextId() {
        seq += 1;
        // 从 1 开始计算，超过 255 从 1 重新开始
        if (seq > 255) {
            seq = 1;
        }
        return seq;
    }

    /**
     * The holder class is initialized on the first instance() call, and the JVM creates INSTANCE
     * exactly once.
     */
    private static final class Holder {
        private final static SeqGenerator INSTANCE = new SeqGenerator();
    }
}
