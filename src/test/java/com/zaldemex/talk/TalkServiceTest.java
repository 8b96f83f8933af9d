package com.zaldemex.talk;

import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.standin.PocCommands;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * After login the talk service is online; when the phone loses its network the Talk tab shows the
 * offline bar, and tapping it logs in again. The voice-prompt switch on the tab is kept.
 */
public class TalkServiceTest extends TalkAppTest {

    private static final String OFFLINE = "The talk service is offline. Tap to log in again.";

    @Test
    public void theServiceIsOnlineAndTheOfflineBarLogsInAgain() {
        onTalkTab();
        assertTrue(host().until(() -> Account.account().isOnline() && !texts().contains(OFFLINE)));

        PocCommands.run("drop:2");
        assertTrue(host().until(() -> !Account.account().isOnline()));
        assertTrue(host().shows(OFFLINE));

        // the network is back after 2 s: the bar logs in again
        host().waitFor(2.5).tap("cur_talk_status");
        assertTrue(host().until(() -> Account.account().isOnline() && !texts().contains(OFFLINE)));
    }

    @Test
    public void turningTheVoicePromptOffIsConfirmedAndKept() {
        onTalkTab().tap("voice_prompt_checkBox").tap("Cancel");
        assertTrue(MiTalkClientUtil.getAutomaticVoiceBroadcast());
        host().tap("voice_prompt_checkBox").tap("OK").tap("Me").tap("Talk");
        assertFalse(MiTalkClientUtil.getAutomaticVoiceBroadcast());
        assertFalse(((android.widget.Checkable) host().find("voice_prompt_checkBox")).isChecked());
    }

    /** Before the first login there is no current user: no user configuration, and setting one fails. */
    @Test
    public void noUserConfigurationBeforeLogin() throws Exception {
        // as in a new process: the SDK's cache holds no user yet
        java.lang.reflect.Field cache = Class.forName("com.ixlanex.et.core.manager.CacheManager").getDeclaredField("mInstance");
        cache.setAccessible(true);
        cache.set(null, null);
        assertNull(Account.account().getUserConfig());
        assertFalse(Account.account().updateUserConfigure(ETStatusCode.USER_CONFIGURE_TYPE.LOW_POWER, 1));
    }
}
