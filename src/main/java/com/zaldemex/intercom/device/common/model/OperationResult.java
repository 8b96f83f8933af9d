package com.zaldemex.intercom.device.common.model;

/**
 * Outcome of one device operation on a settings screen: which operation, whether it succeeded,
 * and the failure code when it did not.
 */
public class OperationResult {
    private final int operation;
    private final boolean success;
    private final int errorCode;

    public OperationResult(int operation, boolean success, int errorCode) {
        this.operation = operation;
        this.success = success;
        this.errorCode = errorCode;
    }

    public int getOperation() {
        return operation;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
