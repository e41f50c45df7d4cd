/*
 * Adapts one untyped target to two callback interfaces by casting it at call time. Which method
 * works depends on the target's runtime type; a target of the wrong type throws ClassCastException
 * when that method is called.
 */
package app.telletro;

import com.prinevia.api.v5.ZDefend;

import hidden.okhttp3.Call;
import hidden.okhttp3.EventListener;
import hidden.okhttp3.internal.Util;

public final class ListenerAdapter implements LinkedFunctionListener, EventListener.Factory
{

    public ListenerAdapter(Object delegate)
    {
        target = delegate;
    }

    @Override
    public final EventListener create(Call call)
    {
        return Util.a((EventListener)target, call);
    }

    @Override
    public final void onFunctionResult(LinkedFunctionResult result)
    {
        ZDefend.d((ZDefend.a)target, result);
    }

    public final Object target;
}
