/*
 * Command element mapped by Simple XML field annotations: neither the attribute nor the text is
 * required, and length() turns a missing attribute into a plain int.
 */
package eu.elnerex.mapi.opi.de.payment;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

/**
 * The Command element of a device input request: the command name as text and the longest input
 * the terminal accepts as MaxLength (0 when absent).
 */
public class Command {

	@Attribute(name = "MaxLength", required = false)
	private Integer maxLength;

	@Text(required = false)
	private String command;

	public String command() {
		return command;
	}

	public int length() {
		return maxLength == null ? 0 : maxLength;
	}

	@Override
	public String toString() {
		return "Command{command=" + command + ", maxLength=" + maxLength + "}";
	}
}
