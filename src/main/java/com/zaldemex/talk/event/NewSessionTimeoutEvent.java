package com.zaldemex.talk.event;

/**
 * A temporary-talk call was not answered in time (or was ended while calling).
 */
public class NewSessionTimeoutEvent {
}
