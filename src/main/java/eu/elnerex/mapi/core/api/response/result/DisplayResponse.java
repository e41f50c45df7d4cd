/*
 * Reports the outcome of a display request: the display name, its result state, and which button
 * was pressed.
 */
package eu.elnerex.mapi.core.api.response.result;

import eu.elnerex.mapi.core.requests.ResultState;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class DisplayResponse {

    private String name;
    private ResultState result;
    /**
     * Holds the name of the button the user pressed; it stays null unless it is set.
     */
    private String nameOfPressedButton;
}
