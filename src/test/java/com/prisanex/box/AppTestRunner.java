/*
 * Runs every test class in a Robolectric sandbox whose app talks to a local ApiServer. The server
 * is started once, when this class is loaded, and its base URL goes into a system property before
 * any test runs. Before each test, beforeTest resets the listed classes' static state as loaded by
 * the sandbox's class loader, enables content providers, and only then hands over to Robolectric's
 * own setup.
 */
package com.prisanex.box;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.nio.file.Paths;

import stubs.server.ApiServer;

/**
 * Robolectric as the app's host, made to do what Android does at start and Robolectric leaves out
 * by default: create the manifest's content providers (the libraries' initializers) before the
 * application's onCreate; and, as a new process would, start each test with the app's static
 * state (its singletons and flags) cleared. The backend stand-in runs beside it, and the setting api.base.url points
 * the app at it.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public static final ApiServer SERVER;

    static {
        try {
            // A static initializer cannot throw a checked exception, so the IOException from
            // creating the server is wrapped in ExceptionInInitializerError.
            SERVER = new ApiServer(0, Paths.get("stubs/server"));
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        SERVER.start();
        // Set after start, so the base URL is known before any test reads the property.
        System.setProperty("api.base.url", SERVER.baseUrl());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    // The app's classes that keep process state in static fields.
    private static final String[] PROCESS_STATE = {
        "com.prisanex.box.BaseApplication", "app.data.AppsFlyerTracker", "app.data.DeviceIds",
        "app.data.DownloadQueue", "app.data.GlobalParams", "app.data.LocaleHelper", "app.data.UserInfo",
        "app.data.WallpaperRepository", "app.network.ApiClient", "app.network.FileDownloader",
        "app.schedule.TaskScheduler", "app.schedule.VipScheduler", "common.util.EventBus",
        "com.blankj.utilcode.util.Utils", "com.blankj.utilcode.util.SPUtils",
        "com.android.vending.billing.InAppBillingService",
    };

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        for (String name : PROCESS_STATE) {
            // Classes are loaded through the sandbox's class loader, because those are the copies
            // the app under test uses; this runner's own copies keep separate statics.
            for (Field field : Class.forName(name, true, sandbox.getRobolectricClassLoader()).getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                // Non-final statics become false if boolean and null otherwise, so a singleton
                // held there is dropped.
                if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, field.getType() == boolean.class ? (Object) false : null);
                } else if (field.getName().equals("METHODS")) {
                    continue;
                } else if (field.get(null) instanceof Collection) {
                    ((Collection<?>) field.get(null)).clear();
                } else if (field.get(null) instanceof Map) {
                    ((Map<?, ?>) field.get(null)).clear();
                }
            }
        }
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The setter is found by reflection on the environment object, and it has to be called
        // before super.beforeTest sets up the application.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
