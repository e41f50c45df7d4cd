package rub.util;

import androidx.lifecycle.MutableLiveData;

/**
 * A source of triggers of type T, such as the SCM screen's self-finish trigger that the
 * application anchor holds for its screens.
 */
public class TriggerSource<T> extends MutableLiveData<T> {
}
