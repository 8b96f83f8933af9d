/*
 * Declares talk control: starting and stopping speech, replaying the last audio, and reading the
 * current speaking user or users.
 */
package com.ixlanex.et.api.manager;

import com.ixlanex.et.api.model.PocUser;

import java.util.List;

public interface PocSpeechManager {
    void startSpeak();

    void stopSpeak();

    void playLastAudio();

    PocUser getSpeakingUser();

    List<PocUser> getSpeakingUsers();
}
