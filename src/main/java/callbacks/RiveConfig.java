/*
 * Success passes the token String; failure passes a SessionError, whose message may be null.
 */
package callbacks;

import com.calderex.phoneposapi.personalisationapi.data.SessionError;

/**
 * Answer to setSessionToken (reply what 23): the token set, or the error.
 */
public interface RiveConfig {
    void onSessionTokenSet(String token);

    void onSessionTokenError(SessionError error);
}
