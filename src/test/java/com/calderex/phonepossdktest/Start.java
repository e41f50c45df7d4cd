/*
 * Runs StartScreen through JUnit as a command-line program. An optional first argument names the
 * activity class to open, each failure's trace goes to standard error, and the exit status is 0 on
 * success and 1 otherwise.
 */
package com.calderex.phonepossdktest;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The program's start under its host, Robolectric: Start [activity class name]. Opens the given
 * activity (the ECR mock screen by default) in the app built with TestApplication, with the
 * stand-ins up, and prints the text of its views.
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty(StartScreen.ACTIVITY_PROPERTY, args[0]);
        }
        Result result = new JUnitCore().run(StartScreen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
