/*
 * Sends JavaScript console output from the WebView to a logger named after this class plus
 * ".JavaScript". Each message is prefixed with its source and line.
 */
package eu.zenvetec.ctp.ui_html;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScmWebChromeClient extends WebChromeClient {
    private final Logger logger = LoggerFactory.getLogger(ScmWebChromeClient.class.getName() + ".JavaScript");

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String formattedMessage = String.format(Locale.US, "in %s:%d: %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.message());
        // Errors and warnings keep their level. Tips, debug, log and any unknown level are all
        // logged at info.
        switch (consoleMessage.messageLevel()) {
            case ERROR:
                logger.error(formattedMessage);
                break;
            case WARNING:
                logger.warn(formattedMessage);
                break;
            case TIP:
            case DEBUG:
            case LOG:
            default:
                logger.info(formattedMessage);
                break;
        }
        // "true" keeps the message from also being sent to Android's log system
        return true;
    }
}
