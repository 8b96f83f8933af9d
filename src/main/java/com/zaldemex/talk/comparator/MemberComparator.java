package com.zaldemex.talk.comparator;

import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.Member;

import java.util.Comparator;

/**
 * Group members in display order: the creator first, then members in the group before those who
 * are not, then by the pinyin of the name shown in the group.
 */
public class MemberComparator implements Comparator<Member> {
    private final long creator;

    public MemberComparator(long creator) {
        this.creator = creator;
    }

    @Override
    public int compare(Member a, Member b) {
        if (a.getUid() == creator || b.getUid() == creator) {
            return a.getUid() == creator ? (b.getUid() == creator ? 0 : -1) : 1;
        }
        if (a.inGroup() != b.inGroup()) {
            return a.inGroup() ? -1 : 1;
        }
        return Pinyin.toPinyin(SlTalkClient.getMemberNickNameIn(a), "")
                .compareToIgnoreCase(Pinyin.toPinyin(SlTalkClient.getMemberNickNameIn(b), ""));
    }
}
