/*
 * Two-way lookup between fragment classes and integer ids for LoginActivity, holding only
 * LoginFragment under id 100. The constructor fills both maps, and the two lookups only read them.
 */
package com.zaldemex.intercom.ui.login;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity_FragmentFinder implements FirstFragmentFinder {
  @SuppressWarnings("rawtypes")
  private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap = new HashMap<>();

  @SuppressWarnings("rawtypes")
  private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap = new HashMap<>();

  @SuppressWarnings("rawtypes")
  public LoginActivity_FragmentFinder() {
    mClassToIdMap.put(LoginFragment.class, 100);
    mIdToClassMap.put(100, LoginFragment.class);
  }

  @SuppressWarnings("rawtypes")
  @Override
  public Class<? extends QMUIFragment> getFragmentClassById(int id) {
    // An unknown id returns null.
    return mIdToClassMap.get(id);
  }

  @Override
  public int getIdByFragmentClass(Class<? extends QMUIFragment> clazz) {
    Integer id = mClassToIdMap.get(clazz);
    // An unknown class gives -1 instead of null, because the return type is a primitive int.
    return id != null ? id : -1;
  }
}
