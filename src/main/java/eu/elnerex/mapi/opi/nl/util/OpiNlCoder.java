/*
 * Frames messages as an 8-byte header, the payload, and a 2-byte CRC-16 footer, and strips that
 * framing again. The header holds two marker bytes, two channel bytes and a 4-byte big-endian
 * payload length. Encoding picks the channel from the payload text and computes the CRC last, over
 * header and payload together. Both decode paths take the fields in that same order and return
 * only the payload.
 */
package eu.elnerex.mapi.opi.nl.util;

import eu.elnerex.mapi.opi.nl.NetworkIo;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class OpiNlCoder implements Coder {

  // Constants for the OPI NL format
  private static final byte MARKER_BYTE_ONE = (byte) 0xFF;
  private static final byte MARKER_BYTE_TWO = (byte) 0xFA;
  private static final byte SERVICE_CHANNEL = 0x01;
  private static final byte DEVICE_CHANNEL = 0x02;

  // Field sizes and offsets
  private static final int HEADER_LENGTH = 8;
  private static final int FOOTER_LENGTH = 2;
  private static final int HEADER_AND_FOOTER_LENGTH = HEADER_LENGTH + FOOTER_LENGTH;
  private static final int MARKER_OFFSET = 0;
  private static final int CHANNEL_OFFSET = 2;
  private static final int LENGTH_OFFSET = 4;
  private static final int MESSAGE_OFFSET = 8;

  @Override
  public byte[] decodeMessage(byte[] bytes) {
    // Remove the header (8 bytes) and footer (2 bytes)
    int payloadLength = bytes.length - HEADER_AND_FOOTER_LENGTH;
    // Assumes one complete frame: a 110-byte array yields the 100 bytes that start at offset 8,
    // leaving out the last two.
    byte[] payload = new byte[payloadLength];
    System.arraycopy(bytes, MESSAGE_OFFSET, payload, 0, payloadLength);
    return payload;
  }

  @Override
  public byte[] decodeMessage(InputStream inputStream) {
    // Skip the marker and channel bytes
    NetworkIo.fullRead(inputStream, 4);
    // These reads must run in this order so the stream ends positioned at the start of the next
    // frame.
    byte[] payloadLenBytes = NetworkIo.fullRead(inputStream, 4);

    int responseLength = ByteBuffer.wrap(payloadLenBytes).getInt();

    byte[] responseWithoutHeader = NetworkIo.fullRead(inputStream, responseLength);

    // Skip the checksum footer
    NetworkIo.fullRead(inputStream, 2);

    return responseWithoutHeader;
  }

  private byte[] calculateCrc(byte[] data, int offset, int length) {
    return CrcCalculator.calculateCrc16CcittM(data, offset, length);
  }

  private byte determineChannel(byte[] message) {
    // Device requests and responses go over the device channel
    String messageStr = new String(message);
    // Matches on the payload decoded as a string. Anything without these tags, including empty
    // input, goes to the service channel.
    if (messageStr.contains("<DeviceResponse") || messageStr.contains("<DeviceRequest")) {
      return DEVICE_CHANNEL;
    } else {
      // Default to service channel for other messages
      return SERVICE_CHANNEL;
    }
  }

  @Override
  public byte[] encodeMessage(byte[] bytes) {
    ByteBuffer lengthBuffer = ByteBuffer.allocate(4);
    lengthBuffer.putInt(bytes.length);
    byte[] lengthBytes = lengthBuffer.array();

    byte[] packet = new byte[bytes.length + HEADER_AND_FOOTER_LENGTH];
    packet[MARKER_OFFSET] = MARKER_BYTE_ONE;
    packet[MARKER_OFFSET + 1] = MARKER_BYTE_TWO;
    // The first channel byte is always zero; only the second carries 0x01 or 0x02.
    packet[CHANNEL_OFFSET] = 0;
    packet[CHANNEL_OFFSET + 1] = determineChannel(bytes); // Channel setting
    System.arraycopy(lengthBytes, 0, packet, LENGTH_OFFSET, lengthBytes.length);
    System.arraycopy(bytes, 0, packet, MESSAGE_OFFSET, bytes.length);

    // Calculate checksum on header + message
    byte[] checksum = calculateCrc(packet, 0, HEADER_LENGTH + bytes.length);
    // For a 100-byte payload, the CRC covers bytes 0 to 107 and its two bytes land at 108 and 109,
    // which fills the packet exactly.
    System.arraycopy(checksum, 0, packet, MESSAGE_OFFSET + bytes.length, FOOTER_LENGTH);

    return packet;
  }
}
