package com.obtevan.photodive;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Runs the tests with System.exit turned into a SecurityException in the app's instrumented classes
 * (a test names com.obtevan.photodive.ui in @Config(instrumentedPackages)), as Robolectric already
 * does for other java.lang calls, so an exit job can be followed to its end without ending the JVM.
 */
public class ExitRunner extends RobolectricTestRunner {
    public ExitRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        List<Interceptor> all = new ArrayList<>(super.findInterceptors());
        all.add(new ExitInterceptor());
        return all;
    }

    public static class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            super(new MethodRef(System.class, "exit"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (theClass, value, params) -> exit((Integer) params[0]);
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(ExitInterceptor.class, "exit", MethodType.methodType(Void.class, int.class))
                    .asType(type);
        }

        static Void exit(int status) {
            throw new SecurityException("System.exit(" + status + ")");
        }
    }
}
