/*
 * Holds the Input element of a device request or reply, with fluent Lombok accessors for an
 * optional Command, the input device target, the entered InputValue, the result and the function
 * key. DeviceResponse.from fills it through the fluent setters.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.api.response.result.DeviceTarget;

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

@Setter
@Getter
@FieldDefaults(level = AccessLevel.PRIVATE)
@Accessors(fluent = true)
public class Input {

	@Element(name = "Command", required = false)
	private Command command;

	@Attribute(name = "InDeviceTarget", required = false)
	private DeviceTarget deviceTarget;

	@Element(name = "InputValue", required = false)
	private InputValue inputValue;

	@Attribute(name = "InResult", required = false)
	private String result;

	@Attribute(name = "FunctionKey", required = false)
	private String key;

	/**
	 * Lombok does not generate a getter where a method of the same name exists, so command()
	 * returns the Command's text, or null when there is no Command element.
	 */
	public String command() {
		if (ObjectUtils.isNotEmpty(command)) {
			return command.command();
		}
		return null;
	}

	/**
	 * Returns zero when there is no Command element.
	 */
	public int length() {
		if (ObjectUtils.isNotEmpty(command)) {
			return command.length();
		}
		return 0;
	}

	@Override
	public String toString() {
		return "Input{" +
			"command=" + command +
			", deviceTarget='" + deviceTarget + '\'' +
			'}';
	}
}
