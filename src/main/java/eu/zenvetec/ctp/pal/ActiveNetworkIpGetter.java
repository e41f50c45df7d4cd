/*
 * Looks up the device's IPv4 details by walking the network interfaces the JVM reports and
 * stopping at the first non-loopback IPv4 address. From that address it returns the address
 * itself, the broadcast address of its subnet, or the subnet mask in dotted form. The mask comes
 * from the address's prefix length through subnetMaskFromPrefixLength. A SocketException while
 * listing interfaces is swallowed, and the caller gets null.
 */
package eu.zenvetec.ctp.pal;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.slf4j.Logger;

public class ActiveNetworkIpGetter {

  public static String getBroadcastIp(Logger logger) {
    try {
      // Interfaces are checked in the order the JVM enumerates them, so on a device with several
      // IPv4 interfaces the one that wins depends on that order.
      for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
        NetworkInterface networkInterface = en.nextElement();
        for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
          InetAddress inetAddress = interfaceAddress.getAddress();
          logger.debug("inetAddress {}", inetAddress);

          if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
            InetAddress broadcast = interfaceAddress.getBroadcast();
            // If the first matching address has no broadcast address, null is returned at once and
            // later interfaces are not checked.
            if (broadcast == null) {
              return null;
            }
            logger.debug("broadcast {}", broadcast.getHostAddress());
            return broadcast.getHostAddress();
          }
        }
      }
    } catch (SocketException ignored) {
    }
    return null;
  }

  public static String getSubnetMaskIp(Logger logger) {
    try {
      for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
        NetworkInterface networkInterface = en.nextElement();
        for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
          InetAddress inetAddress = interfaceAddress.getAddress();
          logger.debug("inetAddress {}", inetAddress);

          if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
            // The mask comes from the prefix length of this address entry; for example, a /24
            // address yields 255.255.255.0.
            logger.debug("netmask {}", subnetMaskFromPrefixLength(interfaceAddress.getNetworkPrefixLength()));
            return subnetMaskFromPrefixLength(interfaceAddress.getNetworkPrefixLength());
          }
        }
      }
    } catch (SocketException ignored) {
    }
    return null;
  }

  public static String subnetMaskFromPrefixLength(int prefixLength) {
    if ((prefixLength < 0) || (prefixLength > 32)) {
      return null;
    }
    long mask = 0xffffffffL;
    mask = mask << (32 - prefixLength);

    // Masking each byte with 0xff drops the bits shifted past bit 31, so only the low 32 bits form
    // the result.
    long part1 = (mask >> 24) & 0xff;
    long part2 = (mask >> 16) & 0xff;
    long part3 = (mask >> 8) & 0xff;
    long part4 = mask & 0xff;

    return part1 + "." + part2 + "." + part3 + "." + part4;
  }

  /**
   * Uses the interface's plain address list instead of InterfaceAddress entries, but picks the
   * address by the same first non-loopback IPv4 rule.
   */
  public static String getLocalIpAddress(Logger logger) {
    try {
      for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
        NetworkInterface networkInterface = en.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
          InetAddress inetAddress = enumIpAddr.nextElement();
          if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
            logger.debug("IP {}", inetAddress.getHostAddress());
            return inetAddress.getHostAddress();
          }
        }
      }
    } catch (SocketException ignored) {
    }
    return null;
  }
}
