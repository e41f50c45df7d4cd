/*
 * Adds and removes the wire frame of an OPI message; decoding takes either a byte array or reads
 * from a stream.
 */
package eu.elnerex.mapi.opi.nl.util;

import java.io.InputStream;

/**
 * Frames OPI messages on the wire and takes the frame off again.
 */
public interface Coder {

    byte[] encodeMessage(byte[] bytes);

    byte[] decodeMessage(byte[] bytes);

    byte[] decodeMessage(InputStream inputStream);
}
