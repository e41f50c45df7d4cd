/*
 * Wraps a device target as element text with an optional Version attribute, storing the target as
 * a string and converting it back to the DeviceTarget enum on read.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.api.response.result.DeviceTarget;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

public class EReceiptDeviceTarget {

    @XmlValue
    @Text(required = false)
    private String deviceTarget;

    @XmlAttribute(name = "Version")
    @Attribute(name = "Version", required = false)
    private String version;

    public EReceiptDeviceTarget(DeviceTarget deviceTarget) {
        this.deviceTarget = deviceTarget.toString();
    }

    public EReceiptDeviceTarget(DeviceTarget deviceTarget, String version) {
        this.deviceTarget = deviceTarget.toString();
        this.version = version;
    }

    /**
     * Enum.valueOf needs the stored text to match a constant name exactly; an unknown name throws
     * IllegalArgumentException and absent text throws NullPointerException.
     */
    public DeviceTarget deviceTarget() {
        return DeviceTarget.valueOf(deviceTarget);
    }

    public String version() {
        return version;
    }
}
