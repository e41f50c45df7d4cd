/*
 * Carries a value entered on a device as InString, InNumber or InBoolean, and InNumber also holds
 * its number as a string. Instances are created with the Lombok builder or the constructors; the
 * class has fluent setters but no getters.
 */
package eu.elnerex.mapi.opi.de.payment;

import hidden.org.simpleframework.xml.Element;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Accessors(fluent = true)
public class InputValue {

	@Element(name = "InString", required = false)
	private String inString;

	@Element(name = "InNumber", required = false)
	private String inNumber;

	@Element(name = "InBoolean", required = false)
	private Boolean inBoolean;
}
