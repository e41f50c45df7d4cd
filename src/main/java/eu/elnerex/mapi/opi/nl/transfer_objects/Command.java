/*
 * Maps an XML element whose text is a command string and whose optional attributes give a minimum
 * and maximum length, a timeout and an unpredictable number. Both constructors are private, so
 * outside code creates instances only through the Lombok builder and reads them back through
 * hand-written fluent getters.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import lombok.Builder;

@Builder
public class Command {

    @Attribute(name = "MinLength", required = false)
    @XmlAttribute(name = "MinLength")
    private Integer minLength;

    @Attribute(name = "MaxLength", required = false)
    @XmlAttribute(name = "MaxLength")
    private Integer maxLength;

    @Attribute(name = "TimeOut", required = false)
    @XmlAttribute(name = "TimeOut")
    private Integer timeOut;

    @Attribute(name = "UnpredictableNumber", required = false)
    @XmlAttribute(name = "UnpredictableNumber")
    private String unpredictableNumber;

    @Text(required = false)
    @XmlValue
    private String command;

    /**
     * Gives the XML mappers a no-argument way to create an empty instance before setting fields,
     * by passing null for all five values.
     */
    private Command() {
        this(null, null, null, null, null);
    }

    /**
     * Parameters follow field declaration order, which is the order the builder passes them in.
     * Reordering either the fields or the parameters would silently swap values of the same type,
     * such as minLength and maxLength.
     */
    @SuppressWarnings("InconsistentOverloads")
    private Command(
            Integer minLength,
            Integer maxLength,
            Integer timeOut,
            String unpredictableNumber,
            String command
    ) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.timeOut = timeOut;
        this.unpredictableNumber = unpredictableNumber;
        this.command = command;
    }

    /**
     * Returns the UnpredictableNumber attribute; callers must use this method's spelling, which
     * differs from the field name.
     */
    public String unpredicatableNumber() {
        return unpredictableNumber;
    }

    public String command() {
        return command;
    }

    public Integer maxLength() {
        return maxLength;
    }

    public Integer minLength() {
        return minLength;
    }

    public Integer timeOut() {
        return timeOut;
    }
}
