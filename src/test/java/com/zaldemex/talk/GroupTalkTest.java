package com.zaldemex.talk;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.et.standin.PocCommands;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Talking in a group on its talk screen: the members online, holding to talk (the first press
 * asks for the microphone), the floor taken by another member, the history and playing a talk
 * back.
 */
public class GroupTalkTest extends TalkAppTest {

    @Test
    public void holdToTalkHearOthersAndPlayTheHistoryBack() {
        openGroup("Hiking").grant(Manifest.permission.RECORD_AUDIO);
        assertTrue(host().shows("Alex", "Bo"));
        assertTrue(host().until(() -> rows("rv_top_member_list") == 2));

        host().press("ll_hold_on_to_speak").tap("Agree").release("ll_hold_on_to_speak");
        host().press("ll_hold_on_to_speak");
        assertTrue(host().shows("Release to stop talking"));
        host().waitFor(1.2).release("ll_hold_on_to_speak");
        assertTrue(host().until(() -> host().find("layout_self_audio") != null));

        PocCommands.run("talk:10002:30001:4");
        assertTrue(host().shows("Bo speaking"));
        host().press("ll_hold_on_to_speak").release("ll_hold_on_to_speak");
        assertTrue(host().shows("toast: Someone is talking, try again later"));

        // Bo's message in the history once he stops: it plays
        host().tap("layout_other_audio");
        assertTrue(host().until(() -> {
            View bubble = host().find("layout_other_audio");
            View play = bubble instanceof ViewGroup ? ((ViewGroup) bubble).getChildAt(0) : null;
            return play instanceof ImageView && ((ImageView) play).getDrawable() instanceof AnimationDrawable
                    && ((AnimationDrawable) ((ImageView) play).getDrawable()).isRunning();
        }));
    }
}
