/*
 * Holds the CardValue element of a card-service reply: a ManualEntry attribute and optional PAN,
 * CVV2, circuit, track and expiry child elements, all kept as strings. Lombok adds the getters, a
 * no-argument constructor and an all-arguments constructor.
 */
package eu.elnerex.mapi.opi.de.payment;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@AllArgsConstructor
@NoArgsConstructor
public class CardValue {

	@Attribute(name = "ManualEntry", required = false)
	private Boolean manualEntry;

	@Element(name = "CardPAN", required = false)
	private String cardPAN;

	@Element(name = "CVV2", required = false)
	private String cvv2;

	@Element(name = "CardCircuit", required = false)
	private String cardCircuit;

	@Element(name = "Track1", required = false)
	private String track1;

	@Element(name = "Track2", required = false)
	private String track2;

	@Element(name = "Track3", required = false)
	private String track3;

	/**
	 * This field is public, unlike the others; CardServiceResponse still reads it through the
	 * Lombok getter.
	 */
	@Element(name = "ExpiryDate", required = false)
	public String expiryDate;

}
