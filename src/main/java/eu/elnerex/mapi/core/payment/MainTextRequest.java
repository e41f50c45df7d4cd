/*
 * Display text request that can also carry a text ID and a language code alongside the inherited
 * text.
 */
package eu.elnerex.mapi.core.payment;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(fluent = true)
@Getter
public class MainTextRequest extends DisplayTextRequest {
    private String textID;
    private String languageCode;

    /**
     * The text-only form leaves textID and languageCode null.
     */
    public MainTextRequest(String text) {
        super(text);
    }

    public MainTextRequest(String text, String textID, String languageCode) {
        super(text);
        this.textID = textID;
        this.languageCode = languageCode;
    }
}
