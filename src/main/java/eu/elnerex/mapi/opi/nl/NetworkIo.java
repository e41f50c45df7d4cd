/*
 * Reads a fixed number of bytes from a stream, blocking until all of them arrive. The read is
 * repeated until the array is full, and I/O failures are rethrown unchecked.
 */
package eu.elnerex.mapi.opi.nl;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Blocking reads of an exact number of bytes from a socket stream.
 */
public final class NetworkIo {

    private NetworkIo() {
    }

    /**
     * Reads exactly length bytes; the end of the stream before that is an error.
     */
    public static byte[] fullRead(InputStream inputStream, int length) {
        // A negative length makes the array allocation fail; a length of 0 returns an empty array
        // without reading.
        byte[] bytes = new byte[length];
        int read = 0;
        try {
            // A single read may return fewer bytes than asked. For example, with length 8, a read
            // of 5 is followed by a request for the remaining 3 at offset 5.
            while (read < length) {
                int count = inputStream.read(bytes, read, length - read);
                if (count < 0) {
                    // read() returns -1 at the end of the stream. The exception records how far
                    // the read got, and the catch below wraps it like any other IOException.
                    throw new EOFException("Stream closed after " + read + " of " + length + " bytes");
                }
                read += count;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes;
    }
}
