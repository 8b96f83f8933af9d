/*
 * Holds a label change kind and the affected labels, both set through setters and null until then;
 * unlike the other events it does not extend BaseEvent, so it carries no event time.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.web.tob.api.model.Label;

import java.util.List;

/**
 * 标签改变上报事件
 */
public class LabelChangeEvent
{
    private ChangeType changeType;
    private List<Label> labels;

    public ChangeType getChangeType() {
        return changeType;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setChangeType(ChangeType changeType) {
        this.changeType = changeType;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    @Override
    public String toString() {
        return "LabelChangeEvent{" +
                "changeType=" + changeType +
                ", labels=" + labels +
                '}';
    }

    /**
     * 标签上报事件的枚举
     */
    public enum ChangeType
    {
        /** 删除标签事件 tob-label-del **/
        Delete("tob-label-del"),
        /** 新增标签事件 tob-label-add **/
        Add("tob-label-add"),
        /** 更新标签事件 tob-label-upd **/
        Update("tob-label-upd"),
        /**
         * Each constant keeps its string value, so build(c.getValue()) returns c for every
         * constant, None included.
         */
        None("");
        private String value;

        ChangeType(String value) {
            this.value = value;
        }

        /**
         * Unrecognised strings map to None, e.g. tob-label-add gives Add and tob-label-x gives
         * None; a null value throws NullPointerException, as any switch on a null string does.
         */
        public static ChangeType build(String value) {
            switch (value) {
                case "tob-label-del" -> {
                    return Delete;
                }
                case "tob-label-add" -> {
                    return Add;
                }
                case "tob-label-upd" -> {
                    return Update;
                }
                case "" -> {
                    return None;
                }
            }
            return None;
        }

        public String getValue() {
            return value;
        }
    }

}
