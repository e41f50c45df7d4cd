/*
 * Serves a file from the app's files directory through the path handler and checks how the page's
 * security category decides what comes back. Each handler gets a supplier that always reports the
 * category under test. A select-only page is returned with a bridge script spliced in right after
 * its opening html tag. A missing file is refused with StorageException, and a PIN-entry page goes
 * to a native authenticity check.
 */
package eu.zenvetec.ctp.ui_html;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.webkit.WebResourceResponse;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternalStoragePathHandlerWithAuthenticityTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void writePage() throws Exception {
        // Runs before each test so that page.html exists under getFilesDir, the root handed to the
        // handler.
        Files.write(new File(app.getFilesDir(), "page.html").toPath(),
                "<html><body>pay</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    private InternalStoragePathHandlerWithAuthenticity handler(HtmlTextSecurityAssessor.HtmlSecurityCategory category) {
        return new InternalStoragePathHandlerWithAuthenticity(app, app.getFilesDir(), () -> category);
    }

    @Test
    public void selectPageIsServedWithTheBridgeScriptAfterItsHtmlTag() throws Exception {
        // The leading 7/ segment still resolves to page.html under the root, as the page text in
        // the body shows.
        WebResourceResponse response = handler(HtmlTextSecurityAssessor.HtmlSecurityCategory.OnlySelect).handle("7/page.html");
        String body = new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
        // The script sits between <html> and <body>, so the page's own markup stays intact on both
        // sides of it.
        assertTrue(body, body.startsWith("<html><script>\nclass CcvScm {"));
        assertTrue(body.contains("return CcvScmReal.getJsonData();"));
        assertTrue(body.endsWith("</script><body>pay</body></html>"));
    }

    @Test
    public void missingFileIsRefusedAndPinPagesGoToTheNativeAuthenticityCheck() {
        assertThrows(StorageException.class,
                () -> handler(HtmlTextSecurityAssessor.HtmlSecurityCategory.OnlySelect).handle("missing.html"));
        // The PIN-entry category calls native code that is not linked in the test JVM, so this
        // error shows the check was reached.
        assertThrows(UnsatisfiedLinkError.class,
                () -> handler(HtmlTextSecurityAssessor.HtmlSecurityCategory.ForPinEntry).handle("page.html"));
    }
}
