/*
 * Binds a channel to a no-argument Function0: kind 0 calls Notice.ChannelPipeline.close2 on it and
 * every other kind calls M_2.b, returning that call's result.
 */
package app.session;

import androidx.compose.foundation.gestures.M_2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

public final class ChannelSupplier implements Function0 {
    public final int kind;
    public final Channel channel;

    public ChannelSupplier(Channel inner, int kind) {
        this.kind = kind;
        this.channel = inner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Notice.ChannelPipeline.close2(this.channel);
            default:
                return M_2.b(this.channel);
        }
    }
}
