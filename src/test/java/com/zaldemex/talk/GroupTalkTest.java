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
        assertEquals(2, ((RecyclerView) host().find("rv_top_member_list")).getAdapter().getItemCount());
        assertTrue(texts().containsAll(List.of("Alex", "Bo")));

        host().press("ll_hold_on_to_speak").tap("Agree").release("ll_hold_on_to_speak");
        host().press("ll_hold_on_to_speak");
        assertTrue(texts().contains("Release to stop talking"));
        host().waitFor(1.2).release("ll_hold_on_to_speak").waitFor(0.3);
        assertTrue(host().find("layout_self_audio") != null);

        PocCommands.run("talk:10002:30001:2");
        host().waitFor(0.3);
        assertTrue(texts().contains("Bo is speaking"));
        host().press("ll_hold_on_to_speak").release("ll_hold_on_to_speak");
        assertTrue(texts().contains("toast: Someone is talking, try again later"));

        host().waitFor(2).tap("layout_other_audio").waitFor(0.5);
        View bubble = host().find("layout_other_audio");
        ImageView play = (ImageView) ((ViewGroup) bubble).getChildAt(0);
        assertTrue(((AnimationDrawable) play.getDrawable()).isRunning());
    }
}
