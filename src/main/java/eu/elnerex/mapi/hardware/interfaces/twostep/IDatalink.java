/*
 * Byte message link: sendMessage sends, and the registered callback reports received messages and
 * whether the last send went out.
 */
package eu.elnerex.mapi.hardware.interfaces.twostep;

public interface IDatalink {
    interface IDatalinkCallback {
        void onLastMessageError();

        void onLastMessageSent();

        void onMessageReceived(byte[] messageData);
    }

    void setDatalinkCallback(IDatalinkCallback datalinkCallback);

    void sendMessage(byte[] messageData);
}
