package com.prisanex.box;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;
import java.nio.file.Paths;

import stubs.server.ApiServer;

/**
 * Robolectric as the app's host, made to do what Android does at start and Robolectric leaves out
 * by default: create the manifest's content providers (the libraries' initializers) before the
 * application's onCreate. The backend stand-in runs beside it, and the setting api.base.url points
 * the app at it.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public static final ApiServer SERVER;

    static {
        try {
            SERVER = new ApiServer(0, Paths.get("stubs/server"));
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        SERVER.start();
        System.setProperty("api.base.url", SERVER.baseUrl());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
