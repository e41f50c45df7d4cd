/*
 * Serves files from an internal storage directory to a WebView asset loader and inserts a script
 * bridge into HTML pages. handle strips a leading numeric segment and loads the file. Unless the
 * active security category is OnlySelect, the file's canonical path must also lie under the root
 * and pass a native check. HTML responses then get the script, built once for all instances, right
 * after the opening html tag.
 */
package eu.zenvetec.ctp.ui_html;

import android.content.Context;
import android.webkit.WebResourceResponse;

import androidx.webkit.WebViewAssetLoader;

import com.google.common.primitives.Bytes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InternalStoragePathHandlerWithAuthenticity implements WebViewAssetLoader.PathHandler {
    private final static Logger LOG = LoggerFactory.getLogger(InternalStoragePathHandlerWithAuthenticity.class);

    private final WebViewAssetLoader.InternalStoragePathHandler resourceLoader;
    /**
     * Resolved once at construction; a directory whose canonical path can't be resolved fails
     * construction with IllegalArgumentException.
     */
    private final File canonicalRoot;
    private final ICurrentlyActivityHtmlSecurityCategoryOracle pathPolicy;
    private static final byte[] injectedScript = buildInjectedScript();

    public InternalStoragePathHandlerWithAuthenticity(Context context,
                                                      File directory, ICurrentlyActivityHtmlSecurityCategoryOracle pathPolicy) {
        resourceLoader = new WebViewAssetLoader.InternalStoragePathHandler(context, directory);
        this.pathPolicy = pathPolicy;
        try {
            canonicalRoot = new File(canonicalDirPath(directory));
        } catch (IOException e) {
            throw new IllegalArgumentException(
                    "Failed to resolve the canonical path for the given directory: "
                            + directory.getPath(),
                    e);
        }
    }

    /**
     * Returns the canonical path of {@code directory} including a trailing slash.
     */
    private static String canonicalDirPath(File directory) throws IOException {
        String canonicalPath = directory.getCanonicalPath();
        // The trailing slash makes the prefix test in relativePathOf match whole directory names,
        // so a root of /a/files/ doesn't accept /a/files2/x.
        if (!canonicalPath.endsWith("/")) {
            canonicalPath += "/";
        }
        return canonicalPath;
    }

    /**
     * Canonicalising resolves .. segments and symbolic links before the prefix test. Example: with
     * root /data/files/, sub/../page.html gives page.html, while ../other.html resolves outside
     * the root and gives null.
     */
    private static String relativePathOf(File canonicalDirectory, String pathInsideTheDirectory) throws IOException {
        String canonicalDirPath = canonicalDirPath(canonicalDirectory);
        String canonicalTargetPath = new File(canonicalDirectory, pathInsideTheDirectory).getCanonicalPath();
        if (canonicalTargetPath.startsWith(canonicalDirPath)) {
            return canonicalTargetPath.substring(canonicalDirPath.length());
        }

        return null;
    }

    /**
     * Implemented in native code; a false result for the root-relative path makes handle refuse
     * the file.
     */
    private native boolean isFileAuthentic(String relPath);

    @Override
    public WebResourceResponse handle(String relPathWithPossibleOrigin) {
        // Removes one leading all-digit segment, which the injected script reads back as its page
        // load counter; 42/some.html becomes some.html.
        String relPath = relPathWithPossibleOrigin.replaceAll("^\\d+/", "");

        WebResourceResponse response = this.resourceLoader.handle(relPath);
        // A response without a data stream means the loader could not open the file; this throws
        // instead of serving an empty page.
        if (response.getData() == null) {
            throw new StorageException("Could not open: " + relPath);
        }

        // In the OnlySelect category the containment and authenticity checks are skipped.
        if(HtmlTextSecurityAssessor.HtmlSecurityCategory.OnlySelect.equals(pathPolicy.getCurrentlyActiveSecurityCategory())) {
            injectScript(response, relPath);
            return response;
        } else {
            String pathFromRoot;
            try {
                pathFromRoot = relativePathOf(this.canonicalRoot, relPath);
            } catch (IOException e) {
                throw new StorageException("Failed to resolve " + relPath, e);
            }
            if (pathFromRoot == null) {
                throw new StorageException("Outside allowed directory: " + relPath);
            }

            if (!isFileAuthentic(pathFromRoot)) {
                throw new StorageException("File is not authentic: " + relPath + " handled as " + pathFromRoot);
            }

            injectScript(response, relPath);
            return response;
        }
    }

    /**
     * Non-HTML responses pass through unchanged. HTML is read fully into memory in 4 KiB chunks
     * before being rewritten.
     */
    private static void injectScript(WebResourceResponse response, String relPath) {
        final String MEDIA_TYPE_HTML = ("text/html");
        if(MEDIA_TYPE_HTML.equals(response.getMimeType())) {
            byte[] buffer = new byte[4096];
            var arrayOutputStream = new ByteArrayOutputStream();
            try (var inputStream = response.getData()) {
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    arrayOutputStream.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                throw new StorageException("Failed to read input stream", e);
            }

            byte[] search = "<html>".getBytes(StandardCharsets.UTF_8);
            byte[] html = arrayOutputStream.toByteArray();
            // Only the exact lowercase bytes <html> match, so a tag with attributes or other
            // letter case is not found and the page fails.
            int pos = Bytes.indexOf(html, search);
            if(pos<0) throw new StorageException("Failed to find <html> tag in " + relPath);

            // Example: a 100-byte page with <html> at 15 gets bytes 0 to 20, then the script, then
            // the remaining 79 bytes.
            ByteBuffer merged = ByteBuffer.wrap(new byte[html.length + injectedScript.length]);
            merged.put(html, 0, pos + search.length);
            merged.put(injectedScript);
            merged.put(html, pos + search.length, html.length - pos - search.length);
            response.setData(new ByteArrayInputStream(merged.array()));

            LOG.debug("Injected script into {}", relPath);
        }
    }

    /**
     * CcvScm forwards each static call to the real bridge object and adds the page load counter to
     * user interface events. The counter is element 2 of the split URL path. After a zero timeout,
     * a sync event carrying the counter is posted at once if the document is complete, otherwise
     * on DOMContentLoaded.
     */
    private static byte[] buildInjectedScript() {
        // %scm% is expanded to CcvScmReal

        String rawScript =
            """
            <script>
            class CcvScm {
                static getJsonData() {
                    return %scm%.getJsonData();
                }
                static showKeyboard() {
                    %scm%.showKeyboard();
                }
                static showKeyboard(layout, design) {
                    %scm%.showKeyboard(layout, design);
                }
                static postUserInterfaceEvent(data) {
                    %scm%.postUserInterfaceEvent( data, CcvScm.m_pageLoadCounter );
                }
                static clearPinPanInput() {
                    %scm%.clearPinPanInput();
                }
                static configureEnabledKeys(json) {
                    %scm%.configureEnabledKeys( json );
                }
                static m_pageLoadCounter = (function(){
                    // https://appassets.android.com/files/42/some.html
                    let counter = parseInt( (new URL(location)).pathname.split('/')[2] );
                   \s
                    setTimeout(() => {
                        let fn = () => {
                            // Enable updated_json delivery in eu.zenvetec.ctp.ui_html.HtmlGuiChannel.shouldForwardEvent
                            %scm%.postUserInterfaceEvent( "invalid_json page load sync", counter );
                        };
                       \s
                        if (document.readyState === 'complete') {
                            return fn();
                        }
                       \s
                        document.addEventListener('DOMContentLoaded', fn, false);
                    }, 0);
                   \s
                    return counter;
                })();
            };
            console.log('declared CcvScm as', typeof CcvScm);</script>""";

        // Plain replaceAll works because the pattern holds no regex metacharacters.
        return rawScript.replaceAll("%scm%", "CcvScmReal").getBytes(StandardCharsets.UTF_8);
    }
}
