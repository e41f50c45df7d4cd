/*
 * Routes a single argument to one of six static DeviceInfoService helpers, chosen by the index
 * fixed at construction, after casting the argument to the type that helper takes.
 */
package com.calderex.securitymodule;

import java.util.function.Function;

/**
 * The one-argument steps DeviceInfoService hands to the native library as Functions: index 1 to 6
 * pick, in the order DeviceInfoService declares them, normalize, decode, encode, hash, errorCode
 * and describeError.
 */
final class c implements Function<Object, String> {
    private final int index;

    c(int index) {
        this.index = index;
    }

    @Override
    public String apply(Object value) {
        // Any index other than 1 to 5 falls to describeError. For example, new c(4).apply(s)
        // returns hash(s), and an argument of the wrong class throws ClassCastException at the
        // cast.
        switch (index) {
            case 1: return DeviceInfoService.normalize((String) value);
            case 2: return DeviceInfoService.decode((String) value);
            case 3: return DeviceInfoService.encode((String) value);
            case 4: return DeviceInfoService.hash((String) value);
            case 5: return DeviceInfoService.errorCode((Throwable) value);
            default: return DeviceInfoService.describeError((Throwable) value);
        }
    }
}
