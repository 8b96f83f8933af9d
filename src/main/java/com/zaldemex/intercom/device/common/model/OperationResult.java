package com.zaldemex.intercom.device.common.model;

/**
 * Outcome of one device operation on a settings screen: which operation and whether it succeeded.
 */
public class OperationResult {
    private final int operation;
    private final boolean success;

    public OperationResult(int operation, boolean success, int errorCode) {
        this.operation = operation;
        this.success = success;
    }

    public int getOperation() {
        return operation;
    }

    public boolean isSuccess() {
        return success;
    }
}
