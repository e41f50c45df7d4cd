/*
 * Wraps a channel as a Function1 whose kind decides what the argument is: kind 0 forwards a String
 * to Notice.ChannelPipeline.sendText2, and any other kind forwards a Notice.Item to sendCommand2,
 * both on the same captured channel.
 */
package app.session;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;

public final class ChannelConsumer implements Function1 {
    public final int kind;
    public final Channel channel;

    public ChannelConsumer(Channel inner, int kind) {
        this.kind = kind;
        this.channel = inner;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                String text = (String) value;
                return Notice.ChannelPipeline.sendText2(this.channel, text);
            default:
                Notice.Item item = (Notice.Item) value;
                return Notice.ChannelPipeline.sendCommand2(this.channel, item);
        }
    }
}
