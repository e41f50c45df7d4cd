// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal;

import com.pax.dal.exceptions.CommException;

public interface IComm {
    void connect() throws CommException;

    void disconnect() throws CommException;

    void setRecvTimeout(int timeoutMs);

    void send(byte[] data) throws CommException;

    /** What has arrived so far, possibly nothing. */
    byte[] recvNonBlocking() throws CommException;

    void cancelRecv();

    void reset();
}
