/*
 * Computes the checksum bit by bit over data[offset] to data[offset + length - 1].
 */
package eu.elnerex.mapi.opi.nl.util;

/**
 * CRC-16/CCITT (polynomial 0x1021, start value 0xFFFF), written big-endian into two bytes.
 */
public final class CrcCalculator {

    private CrcCalculator() {
    }

    public static byte[] calculateCrc16CcittM(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                // Bits above 16 are never masked, but they only move upward, so the two returned
                // bytes still hold the correct 16 bits; length 0 gives 0xFF 0xFF.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }
}
