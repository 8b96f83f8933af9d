/*
 * Keeps a two-way lookup between SetupPasswordFragment and the id 100. The first-fragment
 * mechanism uses it to convert a fragment class to an id and back. Both maps are filled once in
 * the constructor and only read afterwards.
 */
package com.zaldemex.intercom.ui.login;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class SetupPasswordActivity_FragmentFinder implements FirstFragmentFinder {

    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap = new HashMap<>();
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<>();

    public SetupPasswordActivity_FragmentFinder() {
        mClassToIdMap.put(com.zaldemex.intercom.ui.login.SetupPasswordFragment.class, 100);
        mIdToClassMap.put(100, com.zaldemex.intercom.ui.login.SetupPasswordFragment.class);
    }

    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int id) {
        // Any id other than 100 returns null.
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> fragmentClass) {
        Integer id = mClassToIdMap.get(fragmentClass);
        // An unregistered class, including null, gives -1, and the null check avoids a
        // NullPointerException when unboxing.
        return id != null ? id.intValue() : -1;
    }
}
