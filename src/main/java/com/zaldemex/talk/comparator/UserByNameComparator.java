package com.zaldemex.talk.comparator;

import com.github.promeg.pinyinhelper.Pinyin;
import com.ixlanex.et.model.User;

import java.util.Comparator;

/**
 * Users by the pinyin of their name (A to Z), empty names first.
 */
public class UserByNameComparator implements Comparator<User> {

    @Override
    public int compare(User a, User b) {
        return pinyinOf(a).compareToIgnoreCase(pinyinOf(b));
    }

    private static String pinyinOf(User user) {
        return user.getName() == null ? "" : Pinyin.toPinyin(user.getName(), "");
    }
}
