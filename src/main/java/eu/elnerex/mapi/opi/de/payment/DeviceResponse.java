/*
 * Builds the reply to a DeviceRequest, serialized as a DeviceResponse element in the IXRetail
 * namespace. The from factories copy the request ID and workstation ID and then choose one shape:
 * a failure result only, keyboard input echoing the entered value, a dispenser success, or an
 * output success for the request's device target.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.result.DeviceTarget;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Namespace;
import hidden.org.simpleframework.xml.NamespaceList;
import hidden.org.simpleframework.xml.Root;

@Root(name = "DeviceResponse")
@NamespaceList(@Namespace(reference = "http://www.nrf-arts.org/IXRetail/namespace"))
public class DeviceResponse {

	@Element(name = "Input", required = false)
	private Input input;

	@Element(name = "Output", required = false)
	private Output output;

	/**
	 * from never sets requestType, so this field stays null and Simple XML writes the empty value,
	 * Output, in its place.
	 */
	@Attribute(name = "RequestType", empty = "Output")
	private RequestType requestType;

	/**
	 * Set only on the failure and dispenser paths. The input and output paths leave it null, so it
	 * is written as Success.
	 */
	@Attribute(name = "OverallResult", empty = "Success")
	private String overallResult;

	@Attribute(name = "RequestID")
	private String requestId;

	@Attribute(name = "WorkstationID", required = false)
	protected String workstationID;


	public static DeviceResponse from(DeviceRequest request, String input, boolean isFailure, String workstationID) {
		return from(request, input, isFailure, null, workstationID);
	}
	
	public static DeviceResponse from(DeviceRequest request, String input, boolean isFailure, String inputFunction, String workstationID) {
		DeviceResponse result = new DeviceResponse();
		result.requestId = request.requestId();
		result.workstationID = workstationID;

		// Failure takes priority over every other case, and no Input or Output element is added.
		if (isFailure) {
			result.overallResult = OverallResultType.FAILURE.value();
			return result;
		}

		if (input != null) {
			result.input = new Input();
			result.input.result(OverallResultType.SUCCESS.value());
			result.input.key("Ok");
			result.input.deviceTarget(DeviceTarget.CASHIER_KEYBOARD);
			
			result.input.inputValue(new InputValue());
			
			// GetDecimals and GetMenu carry the value as InNumber, while GetConfirmation, GetChar
			// and any other function use InString. For example, GetMenu with input "2" yields
			// InNumber "2".
			switch (inputFunction) {
				case "GetDecimals":
				case "GetMenu": {
					result.input.inputValue(InputValue.builder()
							.inNumber(input)
							.build());
					break;
				}
				case "GetConfirmation": {
					result.input.inputValue(InputValue.builder()
							.inString(input)
							.build());
					break;
				}
				case "GetChar":
				default: {
					result.input.inputValue(InputValue.builder()
							.inString(input)
							.build());
				}
			}
			return result;
		}

		// Reached only when input is null; a dispenser request gets just the overall result.
		if (request.isDispenser()) {
			result.overallResult = OverallResultType.SUCCESS.value();
			return result;
		}

		// Echoes the device target of the request's Output, so request.output() must be non-null
		// on this path.
		result.output = new Output(request.output().deviceTarget(), OverallResultType.SUCCESS.value(), null, null, null);

		return result;
	}
}
