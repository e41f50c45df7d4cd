package com.calderex.possupport.security.zdefend;

import android.content.Context;

import rub.zdefend.ZDefendCheckerImpl;

import calderex_supportcomponents.Loader;

/**
 * <p>
 * <h1 style="text-align: center;">Интерфейс-фасад над ZDefend</h1>
 * <p>{@link #getInstance()} пытается создать {@link ZDefendCheckerImpl} через
 * {@code newInstance()}; при любом {@link Exception} или {@link NoClassDefFoundError} возвращается
 * {@link DefaultZDefendChecker}, методы которого реализованы в native-коде.</p>
 */
public interface ZDefendChecker {

    void setTerminalId(String terminalId);

    void startZDefend(Context context);

    String getZdefendId(Context context);

    /**
     * Builds a new object on every call; no instance is cached.
     */
    static ZDefendChecker getInstance() {
        try {
            int checkValue = ZDefendCheckerImpl.checkValue;

            Class<?> classRedefiner = ZDefendCheckerImpl.class; // Класс может отсутствовать на устройстве
            // newInstance needs an accessible no-arg constructor. Its checked exceptions land in
            // the catch below.
            Object instance = classRedefiner.newInstance();

            // If the instance does not implement ZDefendChecker, the ClassCastException also falls
            // through to the fallback.
            return (ZDefendChecker) instance;
        } catch (Exception | NoClassDefFoundError ex) {
            return new DefaultZDefendChecker();
        }
    }

    /**
     * The fallback is final; all three methods are native.
     */
    final class DefaultZDefendChecker implements ZDefendChecker {

        static {
            System.loadLibrary("calderex_supportcomponents");
            Loader.l(-35755551);
        }

        @Override
        public final native void setTerminalId(String terminalId);

        @Override
        public final native void startZDefend(Context context);

        @Override
        public final native String getZdefendId(Context context);
    }
}
