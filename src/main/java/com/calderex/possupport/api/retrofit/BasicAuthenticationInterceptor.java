/*
 * OkHttp interceptor built from a user name and password; OkHttp calls intercept once for each
 * request passing through any client it is registered on, and that handling is native.
 */
package com.calderex.possupport.api.retrofit;

import okhttp3.Interceptor;
import okhttp3.Response;

import calderex_supportcomponents.Loader;

public class BasicAuthenticationInterceptor implements Interceptor {
        public String credentials;

        static {
            System.loadLibrary("calderex_supportcomponents");
            Loader.l(641361788);
        }

        private static native Object[] $calderex_supportcomponents$B37078876(String p0, String p1);

        private static native void $calderex_supportcomponents$E37078876(Object p0, Object p1);

        public BasicAuthenticationInterceptor(String user, String password) {
            // The first native call derives an array from user and password, and the second
            // assigns credentials from it.
            Object[] os = $calderex_supportcomponents$B37078876(user, password);
            $calderex_supportcomponents$E37078876(this, os);
        }

        @Override
        public native Response intercept(Interceptor.Chain chain);
    }
