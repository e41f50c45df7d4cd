/*
 * Checks the two OPI-NL byte codings and a small helper. OpiLengthCoder puts a four-byte
 * big-endian length before the body. OpiNlCoder wraps the body in a frame that starts 0xFF 0xFA,
 * holds a channel byte at index 3 chosen by the root element (2 for DeviceRequest, 1 for
 * CardServiceRequest) and ends with a two-byte CRC. Both decoders must return the body unchanged.
 */
package eu.elnerex.mapi.opi.nl.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * OPI-NL framing (length prefix, marker/channel/CRC frame) and the property resolving rule.
 */
public class OpiNlCodingTest {

    @Test
    public void lengthCoderPrefixesBigEndianLengthAndReadsItBack() {
        byte[] body = "<ServiceRequest/>".getBytes(StandardCharsets.UTF_8);
        byte[] framed = new OpiLengthCoder().encodeMessage(body);
        assertEquals(body.length + 4, framed.length);
        // The 17-byte body fits in the lowest byte, which comes last in big-endian order, so
        // framed[3] holds the whole length.
        assertEquals(body.length, framed[3]);
        assertArrayEquals(body, new OpiLengthCoder().decodeMessage(new ByteArrayInputStream(framed)));
    }

    @Test
    public void nlCoderFramesDeviceMessagesOnTheDeviceChannelWithCrc() {
        OpiNlCoder coder = new OpiNlCoder();
        byte[] body = "<DeviceRequest/>".getBytes(StandardCharsets.UTF_8);
        byte[] framed = coder.encodeMessage(body);
        assertEquals((byte) 0xFF, framed[0]);
        assertEquals((byte) 0xFA, framed[1]);
        assertEquals(2, framed[3]);
        assertEquals(1, coder.encodeMessage("<CardServiceRequest/>".getBytes(StandardCharsets.UTF_8))[3]);
        // The CRC covers every byte before the last two and must equal the two trailing bytes in
        // stored order.
        byte[] crc = CrcCalculator.calculateCrc16CcittM(framed, 0, framed.length - 2);
        assertArrayEquals(crc, new byte[]{framed[framed.length - 2], framed[framed.length - 1]});
        assertArrayEquals(body, coder.decodeMessage(new ByteArrayInputStream(framed)));
        // Decoding works both from a stream and from a byte array.
        assertArrayEquals(body, coder.decodeMessage(framed));
    }

    @Test
    public void crcMatchesTheCcittCheckValue() {
        // The nine ASCII digits are the standard check input for CRC-16/CCITT, and the expected
        // two bytes are its check value.
        assertArrayEquals(new byte[]{0x29, (byte) 0xB1},
                CrcCalculator.calculateCrc16CcittM("123456789".getBytes(StandardCharsets.US_ASCII), 0, 9));
    }

    @Test
    public void propertyResolverTurnsABrokenChainIntoEmpty() {
        String missing = null;
        // The chain throws NullPointerException on the null string, and resolve turns that into an
        // empty result instead of letting it escape.
        assertFalse(PropertyResolver.resolve(() -> missing.trim()).isPresent());
        // When the chain succeeds, its value is returned: here " x " trimmed to "x".
        assertEquals("x", PropertyResolver.resolve(() -> " x ".trim()).get());
    }
}
