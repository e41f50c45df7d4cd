/*
 * Models a device reply with a required Output element and an optional Input element, mapped for
 * both JAXB and Simple XML, and offers static factories that build those parts. buildInput starts
 * from a success result on the cashier keyboard and fills one typed value chosen by command name.
 * buildAbortInput gives an aborted keyboard input, and buildOutput wraps two typed result values.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.api.response.result.DeviceTarget;
import eu.elnerex.mapi.core.requests.ResultState;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.jakarta.xml.bind.annotation.XmlRootElement;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Root;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@Getter
@Accessors(fluent = true)
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@Root(name = "DeviceResponse")
@XmlRootElement
public class DeviceResponse extends AbstractResponse {

    /**
     * Required in Simple XML, so reading a reply without Output fails there.
     */
    @XmlElement(name = "Output")
    @Element(name = "Output")
    private Output output;

    @XmlElement(name = "Input")
    @Element(name = "Input", required = false)
    private Input input;

    public static Input buildAbortInput() {
        return Input.builder()
                .inDeviceTarget(DeviceTarget.CASHIER_KEYBOARD.toString())
                .inResult(ResultState.ABORTED.toString())
                .build();
    }

    private static Input.InputBuilder buildBaseInput() {
        return Input.builder()
                .inDeviceTarget("CashierKeyboard")
                .inResult(ResultState.SUCCESS.toString());
    }

    /**
     * The caller must pass b as the type the command expects: a String for "GetChar", an Integer
     * for "GetAmount", "GetDecimals" and "GetMenu", and a Boolean for "GetConfirmation". Any other
     * pairing makes the cast throw ClassCastException. An unknown type prints a message and
     * returns the success base with no value set, and a null type throws NullPointerException from
     * the switch.
     */
    public static <T> Input buildInput(T b, String type) {
        Input.InputBuilder inputBuilder = buildBaseInput();

        switch (type) {
            case "GetChar" -> {
                String input = (String) b;
                inputBuilder.inString(input);
            }
            case "GetAmount", "GetDecimals", "GetMenu" -> {
                Integer input = (Integer) b;
                inputBuilder.inNumber(input);
            }
            case "GetConfirmation" -> {
                Boolean input = (Boolean) b;
                inputBuilder.inBoolean(input);
            }
            default -> System.out.println("Input value not supported");
        }

        return inputBuilder.build();
    }

    public static Output buildOutput(OutDeviceTargetType outDeviceTarget, OutResultType outResult) {
        return Output.builder()
                .outDeviceTarget(outDeviceTarget)
                .outResult(outResult)
                .build();
    }

}
