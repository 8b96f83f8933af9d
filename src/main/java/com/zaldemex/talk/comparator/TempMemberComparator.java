/*
 * Compares members on two keys: first whether their user id equals the owner given at
 * construction, then the case-insensitive pinyin of their name.
 */
package com.zaldemex.talk.comparator;

import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.talk.http.entity.TempMember;

import java.util.Comparator;

/**
 * Members of an app-server group: the owner first, then by the pinyin of the name.
 */
public class TempMemberComparator implements Comparator<TempMember> {
    private final long owner;

    public TempMemberComparator(long owner) {
        this.owner = owner;
    }

    @Override
    public int compare(TempMember a, TempMember b) {
        boolean aOwner = a.getUserId() == owner;
        boolean bOwner = b.getUserId() == owner;
        // Two owners (the same id appearing twice) or two non-owners fall through to the name
        // comparison.
        if (aOwner != bOwner) {
            return aOwner ? -1 : 1;
        }
        return Pinyin.toPinyin(nameOf(a), "").compareToIgnoreCase(Pinyin.toPinyin(nameOf(b), ""));
    }

    private static String nameOf(TempMember member) {
        // A null name sorts as empty, which places it ahead of named members.
        return member.getName() == null ? "" : member.getName();
    }
}
