// Stand-in support (talk part): under Robolectric nothing creates a service when the app binds
// to it, so this plays Android's part for the SDK's com.ixlanex.et.core.CoreService. It creates the service through
// Robolectric's ServiceController and hands its binder to every bindService, as a device would.
// Robolectric is reached by reflection because stubs/ compiles without it.
package com.ixlanex.et.standin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.ixlanex.et.core.CoreService;

final class CoreServiceHost {
    private static Object boundFor;

    private CoreServiceHost() {
    }

    static synchronized void bind(Application app) {
        if (app == null || boundFor == app) {
            return;
        }
        try {
            Class<?> robolectric = Class.forName("org.robolectric.Robolectric");
            Object controller = robolectric.getMethod("buildService", Class.class).invoke(null, CoreService.class);
            controller.getClass().getMethod("create").invoke(controller);
            CoreService service = (CoreService) controller.getClass().getMethod("get").invoke(controller);
            IBinder binder = service.onBind(new Intent(app, CoreService.class));
            Object shadowApp = Class.forName("org.robolectric.Shadows").getMethod("shadowOf", Application.class).invoke(null, app);
            shadowApp.getClass().getMethod("setComponentNameAndServiceForBindService", ComponentName.class, IBinder.class)
                    .invoke(shadowApp, new ComponentName(app, CoreService.class), binder);
            boundFor = app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CoreService can't be bound outside Robolectric", e);
        }
    }
}
