/*
 * Reads an HTML page completely and maps the value of its ccv-security-category meta tag to one of
 * four categories. It throws IOException when the tag is absent, its value is unterminated or the
 * value is not one of the four known strings.
 */
package eu.zenvetec.ctp.ui_html;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class HtmlTextSecurityAssessor {
    /**
     * Reads the stream to its end but does not close it, so the caller keeps ownership. The whole
     * content is decoded as UTF-8 before the search.
     */
    public static HtmlSecurityCategory parseSecurityCategory(InputStream inStream) throws IOException {
        ByteArrayOutputStream allBytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int amountRead;
        while ((amountRead = inStream.read(buffer)) != -1)
            allBytes.write(buffer, 0, amountRead);
        String htmlContent = new String(allBytes.toByteArray(), StandardCharsets.UTF_8);
        // The match is literal: the name attribute must come first, with double quotes and single
        // spaces exactly as written, or the tag is not found.
        final String tagWithValueStartingQuote = "<meta name=\"ccv-security-category\" content=\"";
        int ccvSecurityCategoryStart = htmlContent.indexOf(tagWithValueStartingQuote);
        if (ccvSecurityCategoryStart < 0)
            throw new IOException("File does not contain ccv-security-category");
        // Example: if the tag starts at index 100, the value starts at 100 plus the prefix length
        // and ends at the next double quote after that.
        ccvSecurityCategoryStart += tagWithValueStartingQuote.length();
        int ccvSecurityCategoryEnd = htmlContent.indexOf('"', ccvSecurityCategoryStart);
        if (ccvSecurityCategoryEnd < 0)
            throw new IOException("Failed to find end for ccv-security-category");
        String ccvSecurityCategory = htmlContent.substring(ccvSecurityCategoryStart, ccvSecurityCategoryEnd);
        if ("for-pin-entry".equals(ccvSecurityCategory)) {
            return HtmlSecurityCategory.ForPinEntry;
        } else if ("for-pan-entry".equals(ccvSecurityCategory)) {
            return HtmlSecurityCategory.ForPanEntry;
        } else if ("freetext-no-dangerous".equals(ccvSecurityCategory)) {
            return HtmlSecurityCategory.FreetextNoDangerous;
        } else if ("only-select-no-freetext".equals(ccvSecurityCategory)) {
            return HtmlSecurityCategory.OnlySelect;
        } else {
            throw new IOException("Failed to map ccv-security-category: " + ccvSecurityCategory);
        }
    }

    public enum HtmlSecurityCategory {
        FreetextNoDangerous, ForPinEntry, ForPanEntry, OnlySelect
    }
}
