/*
 * A Presentation shown on a given secondary display; on creation it installs the secondary_display
 * layout and logs the id of the display it appears on. DisplayEraserListener creates and dismisses
 * these.
 */
package eu.zenvetec.ctp.ui;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import eu.zenvetec.ctp.common.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecondaryDisplayPresentation extends Presentation {

    public SecondaryDisplayPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondary_display);

        final Logger logger = LoggerFactory.getLogger(SecondaryDisplayPresentation.class);
        logger.debug("{} for display id {}", getClass().getName(), getDisplay().getDisplayId());
    }
}
