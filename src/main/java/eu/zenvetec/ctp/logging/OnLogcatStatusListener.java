/*
 * Gives Logback's print-stream status listener a PrintStream over LogcatOutputStream, tagged with
 * this class name, so Logback's own status messages are written to logcat.
 */
package eu.zenvetec.ctp.logging;

import androidx.annotation.Keep;

import ch.qos.logback.core.status.OnPrintStreamStatusListenerBase;

import logcat.LogcatOutputStream;

import java.io.PrintStream;

@Keep
public class OnLogcatStatusListener extends OnPrintStreamStatusListenerBase {

    private static final String TAG = OnLogcatStatusListener.class.getName();
    private PrintStream logcatPrinter = new PrintStream(new LogcatOutputStream(TAG));

    @Override
    public PrintStream getPrintStream() {
        return logcatPrinter;
    }

}
