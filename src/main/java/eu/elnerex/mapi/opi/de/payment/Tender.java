package eu.elnerex.mapi.opi.de.payment;

import hidden.org.simpleframework.xml.Element;

import lombok.Generated;

public class Tender {

    @Element(name="Authorisation", required = false)
    private Authorisation authorisation;

    @Element(name="TotalAmount", required = false)
    private TotalAmount totalAmount;

    @Generated
    public Authorisation authorisation() {
        return authorisation;
    }

    @Generated
    public TotalAmount totalAmount() {
        return totalAmount;
    }

}
