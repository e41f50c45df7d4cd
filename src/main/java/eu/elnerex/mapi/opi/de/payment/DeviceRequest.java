/*
 * Maps a DeviceRequest element in the IXRetail namespace: an optional Input or Output element plus
 * POPID, RequestType and RequestID attributes, of which RequestType and RequestID are required.
 * The is-methods classify the request either by the raw RequestType text or by the device target
 * of its Output, and those based on Output return false when Output is absent. DeviceResponse.from
 * reads requestId, isDispenser and output to build the reply.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.result.DeviceTarget;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Namespace;
import hidden.org.simpleframework.xml.NamespaceList;
import hidden.org.simpleframework.xml.Root;

@Root(name = "DeviceRequest")
@NamespaceList(@Namespace(reference = "http://www.nrf-arts.org/IXRetail/namespace"))
public class DeviceRequest {

	@Element(name = "Input", required = false)
	private Input input;

	@Attribute(name = "POPID", required = false)
	protected String popId;

	@Element(name = "Output", required = false)
	private Output output;

	@Attribute(name = "RequestType")
	private String requestType;

	private boolean printerReceiptOutput;

	private boolean printerOut;

	@Attribute(name = "RequestID")
	private String requestId;

	/**
	 * True for either display target; the printer targets are tested separately below.
	 */
	public boolean isDisplayOut() {
		return this.output != null &&
			(DeviceTarget.CASHIER_DISPLAY.equals(this.output.deviceTarget()) || DeviceTarget.CUSTOMER_DISPLAY.equals(this.output.deviceTarget()));
	}

	public boolean isInput() {
		// Compares the enum constant's toString with the raw attribute text, so only an exact,
		// case-sensitive match counts.
		return RequestType.INPUT.toString().equals(this.requestType);
	}

	public boolean isDispenser() {
		return RequestType.DISPENSER.toString().equals(this.requestType);
	}

	public Input input() {
		return this.input;
	}

	public Output output() {
		return this.output;
	}

	public boolean isOutDeviceTargetCashierDisplay() {
		return this.output != null && DeviceTarget.CASHIER_DISPLAY.equals(this.output.deviceTarget());
	}

	public boolean isOutDeviceTargetCustomerDisplay() {
		return this.output != null && DeviceTarget.CUSTOMER_DISPLAY.equals(this.output.deviceTarget());
	}

	public boolean isPrinterOut() {
		return this.output != null && DeviceTarget.PRINTER.equals(this.output.deviceTarget());
	}
	
	public boolean isPrinterReceiptOutput() {
		return this.output != null && DeviceTarget.PRINTER_RECEIPT.equals(this.output.deviceTarget());
	}


	public String requestId() {
		return requestId;
	}

	@Override
	public String toString() {
		return "DeviceRequest{"
			+ "output=" + output
			+ ", popId='" + popId + '\''
			+ '}';
	}
}
