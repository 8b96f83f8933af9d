package com.ixlanex.et.api;

/**
 * 账户选项
 */
public abstract class PocAccountOption {
    /**
     * 获取调试开关
     *
     * @return
     */
    public boolean debug() {
        // Defaults are debug off, and tag and service return empty strings rather than null.
        // Subclasses override what they need.
        return false;
    }

    /**
     * 获取账户标识
     *
     * @return 账户标识
     */
    public String tag() {
        return "";
    }

    /**
     * 获取服务地址
     *
     * @return
     */
    public String service() {
        return "";
    }
}
