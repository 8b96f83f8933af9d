/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zaldemex.intercom.device.common.event;

public class DeviceParamEvent {
}
