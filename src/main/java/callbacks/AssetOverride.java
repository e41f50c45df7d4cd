/*
 * Single abstract method usable as a lambda; implementations must accept a null argument.
 */
package callbacks;

import com.calderex.phoneposapi.personalisationapi.data.PersonalisationInfo;

/**
 * The personalisation (SDK) info the SDK service reports (reply what 10); null when it sent none.
 */
public interface AssetOverride {
    void onPersonalisationInfo(PersonalisationInfo personalisationInfo);
}
