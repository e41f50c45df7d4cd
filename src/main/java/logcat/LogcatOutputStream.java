/*
 * Buffers bytes until a newline, then decodes the buffer as UTF-8 and logs it as one entry; the
 * newline itself is never logged. A newline byte cannot occur inside a multi-byte UTF-8 sequence,
 * so characters are never split.
 */
package logcat;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes each line written to it to logcat at info level under its tag.
 */
public class LogcatOutputStream extends OutputStream {
    private final String tag;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    public LogcatOutputStream(String tag) {
        this.tag = tag;
    }

    @Override
    public synchronized void write(int b) {
        if (b == '\n') {
            flush();
        } else {
            line.write(b);
        }
    }

    @Override
    public synchronized void flush() {
        // Empty lines produce no entry, and text with no closing newline stays buffered until
        // flush is called directly.
        if (line.size() > 0) {
            Log.i(tag, new String(line.toByteArray(), StandardCharsets.UTF_8));
            line.reset();
        }
    }
}
