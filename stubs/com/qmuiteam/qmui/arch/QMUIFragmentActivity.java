// A small stand-in for QMUI's arch module (com.qmuiteam:arch), which no served repository holds.
// Written from the app's callers; it carries only what the app uses.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Activity that hosts a stack of {@link QMUIFragment}s in one FrameLayout, whose id is
 * {@link #getContextViewId()}.
 *
 * <p>On a fresh start it shows a first fragment, chosen in this order:
 * <ol>
 * <li>the finder id in the intent, looked up in {@code <ActivityClassName>_FragmentFinder}
 * (tried for the activity class, then for each superclass);</li>
 * <li>the fragment class name in the intent;</li>
 * <li>{@link DefaultFirstFragment} on the activity class or a superclass.</li>
 * </ol>
 * Intents built by {@link #intentOf} carry the first two and the fragment's arguments. After a
 * re-creation the fragment manager restores the stack instead.
 */
public abstract class QMUIFragmentActivity extends AppCompatActivity {

    private static final String TAG = "QMUIFragmentActivity";

    static final String EXTRA_FIRST_FRAGMENT_ID = "com.qmuiteam.qmui.arch.first_fragment_id";
    static final String EXTRA_FIRST_FRAGMENT_CLASS = "com.qmuiteam.qmui.arch.first_fragment_class";
    static final String EXTRA_FIRST_FRAGMENT_ARGS = "com.qmuiteam.qmui.arch.first_fragment_args";

    /**
     * Container id used when a subclass does not override {@link #getContextViewId()}. Fixed, so
     * a re-created activity finds the container its fragments were saved in; it lies far above
     * the ids View.generateViewId hands out in practice and below every resource id.
     */
    private static final int DEFAULT_CONTAINER_ID = 0x00ec0001;

    private static final String FINDER_SUFFIX = "_FragmentFinder";

    @Nullable
    private QMUISkinManager mSkinManager;

    public static Intent intentOf(@NonNull Context context,
                                  @NonNull Class<? extends QMUIFragmentActivity> activityClass,
                                  @NonNull Class<? extends QMUIFragment> firstFragmentClass) {
        return intentOf(context, activityClass, firstFragmentClass, null);
    }

    /**
     * @param fragmentArgs set as the first fragment's arguments; may be null.
     */
    public static Intent intentOf(@NonNull Context context,
                                  @NonNull Class<? extends QMUIFragmentActivity> activityClass,
                                  @NonNull Class<? extends QMUIFragment> firstFragmentClass,
                                  @Nullable Bundle fragmentArgs) {
        Intent intent = new Intent(context, activityClass);
        FirstFragmentFinder finder = findFragmentFinder(activityClass);
        if (finder != null) {
            int id = finder.getIdByFragmentClass(firstFragmentClass);
            if (id != -1) {
                intent.putExtra(EXTRA_FIRST_FRAGMENT_ID, id);
            }
        }
        intent.putExtra(EXTRA_FIRST_FRAGMENT_CLASS, firstFragmentClass.getName());
        if (fragmentArgs != null) {
            intent.putExtra(EXTRA_FIRST_FRAGMENT_ARGS, fragmentArgs);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performTranslucent();
        FrameLayout container = new FrameLayout(this);
        container.setId(getContextViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            showFirstFragment();
        }
    }

    /**
     * Id of the FrameLayout that holds the fragments.
     */
    public int getContextViewId() {
        return DEFAULT_CONTAINER_ID;
    }

    /**
     * The fragment on top of the stack, or null before the first one is added.
     */
    @Nullable
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContextViewId());
    }

    /**
     * Registers the activity with skinManager while it is started. Null means no skin.
     */
    public void setSkinManager(@Nullable QMUISkinManager skinManager) {
        boolean started = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (mSkinManager != null && started) {
            mSkinManager.unRegister(this);
        }
        mSkinManager = skinManager;
        if (skinManager != null && started) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mSkinManager != null) {
            mSkinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mSkinManager != null) {
            mSkinManager.unRegister(this);
        }
    }

    /**
     * Called from onCreate before the content view is set; makes the status bar translucent.
     */
    protected void performTranslucent() {
        QMUIStatusBarHelper.translucent(this);
    }

    /**
     * Gives the back press to the current fragment, which pops itself or, as the last one,
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        if (current instanceof QMUIFragment) {
            ((QMUIFragment) current).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Offers key presses to the current fragment first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment current = getCurrentFragment();
        if (current instanceof QMUIFragment && ((QMUIFragment) current).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showFirstFragment() {
        Class<? extends QMUIFragment> fragmentClass = resolveFirstFragmentClass(getIntent());
        if (fragmentClass == null) {
            Log.w(TAG, getClass().getName() + " has no first fragment to show");
            return;
        }
        QMUIFragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create first fragment " + fragmentClass.getName(), e);
        }
        Bundle args = getIntent() == null ? null : getIntent().getBundleExtra(EXTRA_FIRST_FRAGMENT_ARGS);
        if (args != null) {
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction()
                .add(getContextViewId(), fragment, QMUIFragment.newFragmentTag(fragment))
                .commit();
    }

    @Nullable
    private Class<? extends QMUIFragment> resolveFirstFragmentClass(@Nullable Intent intent) {
        if (intent != null) {
            int id = intent.getIntExtra(EXTRA_FIRST_FRAGMENT_ID, -1);
            if (id != -1) {
                FirstFragmentFinder finder = findFragmentFinder(getClass());
                Class<? extends QMUIFragment> byId = finder == null ? null : finder.getFragmentClassById(id);
                if (byId != null) {
                    return byId;
                }
            }
            String className = intent.getStringExtra(EXTRA_FIRST_FRAGMENT_CLASS);
            if (className != null) {
                try {
                    Class<?> named = Class.forName(className, true, getClassLoader());
                    if (QMUIFragment.class.isAssignableFrom(named)) {
                        return named.asSubclass(QMUIFragment.class);
                    }
                    Log.w(TAG, className + " is not a QMUIFragment");
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "First fragment class not found: " + className);
                }
            }
        }
        for (Class<?> c = getClass(); c != null && c != QMUIFragmentActivity.class; c = c.getSuperclass()) {
            DefaultFirstFragment annotation = c.getAnnotation(DefaultFirstFragment.class);
            if (annotation != null) {
                return annotation.value();
            }
        }
        return null;
    }

    /**
     * Loads {@code <ActivityClassName>_FragmentFinder} for activityClass, or for the nearest
     * superclass that has one. Null when none exists.
     */
    @Nullable
    private static FirstFragmentFinder findFragmentFinder(Class<?> activityClass) {
        for (Class<?> c = activityClass; c != null && c != QMUIFragmentActivity.class; c = c.getSuperclass()) {
            Class<?> finderClass;
            try {
                finderClass = Class.forName(c.getName() + FINDER_SUFFIX, true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!FirstFragmentFinder.class.isAssignableFrom(finderClass)) {
                continue;
            }
            try {
                return (FirstFragmentFinder) finderClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "Cannot create " + finderClass.getName(), e);
                return null;
            }
        }
        return null;
    }
}
