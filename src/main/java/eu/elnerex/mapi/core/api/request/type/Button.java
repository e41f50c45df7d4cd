/*
 * Holds a button's name, key beep and value, which are set only through the builder or the
 * all-args constructor and read with fluent getters.
 */
package eu.elnerex.mapi.core.api.request.type;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Button {

    private String name;
    private KeyBeep keyBeep;
    private String value;
}
