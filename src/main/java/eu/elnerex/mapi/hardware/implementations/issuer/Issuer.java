/*
 * Holds one card issuer entry: its issuer enum value together with a long and a short brand
 * circuit code.
 */
package eu.elnerex.mapi.hardware.implementations.issuer;

public class Issuer
{
	public String brandCircuit;
	public String shortBrandCircuit;
	public EIssuerInfo issuerInfo;

	public Issuer(EIssuerInfo issuer, String brandCircuit, String shortBrandcircuit)
	{
		this.issuerInfo = issuer;
		this.brandCircuit = brandCircuit;
		this.shortBrandCircuit = shortBrandcircuit;
	}
}
