/*
 * Generic push envelope holding a message id, a service type, a type string and a payload of type
 * T, with accessors for each.
 */
package com.ixlanex.et.web.im.model;

public class PushIMessage<T> {
    String msgId;
    String serviceType;
    String type;
    /**
     * Payload whose concrete type is chosen by whoever builds or deserializes the envelope.
     */
    T data;

    public T getData() {
        return data;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getType() {
        return type;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints all four fields under the label PushIMSessionMessage.
     */
    @Override
    public String toString() {
        return "PushIMSessionMessage{" +
                "msgId='" + msgId + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}
