/*
 * Carries network settings: a DHCP flag plus an optional IP address, subnet mask, gateway and two
 * DNS servers, all held as plain strings without format checks.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

@Builder
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public class LocalNetworkData {
  /**
   * A primitive boolean defaults to false when unset, and Simple XML requires the element, so a
   * document without Dhcp fails to read there.
   */
  @XmlElement(name = "Dhcp")
  @Element(name = "Dhcp")
  private boolean dhcp;

  @XmlElement(name = "IPAddress")
  @Element(name = "IPAddress", required = false)
  private String ipAddress;

  @XmlElement(name = "SubnetMask")
  @Element(name = "SubnetMask", required = false)
  private String subnetMask;

  @XmlElement(name = "Gateway")
  @Element(name = "Gateway", required = false)
  private String gateway;

  @XmlElement(name = "DNS1")
  @Element(name = "DNS1", required = false)
  private String dns1;

  @XmlElement(name = "DNS2")
  @Element(name = "DNS2", required = false)
  private String dns2;

}
