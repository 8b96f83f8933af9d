package com.zaldemex.intercom.constants;

/**
 * Web pages opened with UrlAdd.getHtmlResource(HtmlEnum): the type is the page's typ parameter, the
 * code is what WebActivity/LiteWebFragment get as their html code (never 0, which means "no page
 * type").
 */
public enum HtmlEnum {
    /** 无线电操作证考试题库 */
    EXAMINATION("examination", 0x101),
    /** 意见反馈 */
    FEED_BACK("feedback", 0x102),
    /** 反馈历史 */
    FEED_BACK_HISTORY("feedbackHistory", 0x103);

    private final String type;
    private final int code;

    HtmlEnum(String type, int code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public int getCode() {
        return code;
    }
}
