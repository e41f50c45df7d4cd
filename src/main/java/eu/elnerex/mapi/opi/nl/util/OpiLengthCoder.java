/*
 * Frames and unframes messages with a 4-byte big-endian body length prefix. Encoding writes the
 * header and then the body into a byte array. Decoding reads exactly four header bytes and then
 * exactly that many body bytes from a stream; the array overload wraps its input in a stream and
 * takes the same path.
 */
package eu.elnerex.mapi.opi.nl.util;

import eu.elnerex.mapi.opi.nl.NetworkIo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Handles coding for OPI NL messages, which are prepended with a 4-byte header
 * containing the length of the body of the message.
 * This uses big-endian for byte encoding of Integers
 */
public class OpiLengthCoder implements Coder {

  @Override
  public byte[] decodeMessage(byte[] bytes) {
    return decodeMessage(new ByteArrayInputStream(bytes));
  }

  @Override
  public byte[] decodeMessage(InputStream inputStream) {
    byte[] responseWithoutHeader = new byte[0];

    byte[] headerBytes = NetworkIo.fullRead(inputStream, 4);

    int responseLength = ByteBuffer.wrap(headerBytes).getInt();
    // A zero or negative length reads nothing more and returns the empty array set above. For
    // example, header 00 00 00 05 reads the next five bytes.
    if (responseLength > 0) {
      responseWithoutHeader = NetworkIo.fullRead(inputStream, responseLength);
    }
    return responseWithoutHeader;
  }

  private void doEncodeMessage(byte[] bytes, ByteArrayOutputStream out) throws IOException {
    // ByteBuffer is big-endian by default, so the length is written most significant byte first,
    // matching how decodeMessage reads it back.
    out.write(ByteBuffer.allocate(4).putInt(bytes.length).array());
    out.write(bytes);
  }

  @Override
  public byte[] encodeMessage(byte[] bytes) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      doEncodeMessage(bytes, out);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return out.toByteArray();
  }
}
