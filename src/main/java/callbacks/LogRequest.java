/*
 * The result Bundle is passed on as is; its keys are not read here.
 */
package callbacks;

import android.os.Bundle;

/**
 * Answer to sendLog (reply what 22): the service's submission result.
 */
public interface LogRequest {
    void onLogSubmitted(Bundle result);
}
