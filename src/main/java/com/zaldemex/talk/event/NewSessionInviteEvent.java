package com.zaldemex.talk.event;

/**
 * Another member invites this user to a temporary talk; the app answers with the invite dialog.
 */
public class NewSessionInviteEvent {
}
