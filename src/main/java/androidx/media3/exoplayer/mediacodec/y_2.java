/*
 * Packs many single-method callbacks into one class. Each interface method either ignores the kind
 * in field a or switches on it. Every branch casts its input, forwards it to one call and returns
 * that call's result. A method called with a kind it has no case for takes its default branch, so
 * the kind chosen at construction decides which interface an instance is meant for.
 */
package androidx.media3.exoplayer.mediacodec;

import androidx.SusanFhn;
import androidx.media3.exoplayer.source.c0_2;
import androidx.media3.exoplayer.source.o0_2;

import com.calderex.garnomex.DeeplinkActivity;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;

import handlers.CommandRequests;
import handlers.GeneralRequests;
import handlers.JsonRequests;
import handlers.RequestHandler;
import handlers.ResultCallback;

import hidden.org.apache.commons.io.FileUtils;
import hidden.org.apache.commons.io.IOUtils;
import hidden.org.apache.commons.io.function.IOFunction;
import hidden.org.apache.commons.io.function.IOSupplier;
import hidden.org.apache.commons.io.output.AbstractByteArrayOutputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

/* Shared implementation of several single-method interfaces; the field a selects the behaviour. */
public final class y_2 implements D_2, androidx.media3.common.util.k_2, androidx.media3.extractor.q_2, checks.IntTuplePredicate, androidx.transition.n_2, androidx.concurrent.futures.d_2, parsing.ArrayParser, callbacks.RecoveryCancelListener, handlers.MessageListener, ResultCallback, RequestHandler, IOFunction, IOSupplier, AbstractByteArrayOutputStream.InputStreamConstructor {
    /**
     * Kind chosen at construction. Each switch gives a few values their own branch and sends all
     * other values to its default.
     */
    public final int a;

    public y_2(int kind) {
        this.a = kind;
    }

    /**
     * p, t, i, k, construct and get ignore the kind and always forward to one fixed target.
     */
    @Override
    public Object p(androidx.concurrent.futures.c_2.a_2 completer) {
        return androidx.work.t_2.a(completer);
    }

    @Override
    public Object t(JSONArray array) {
        return JsonRequests.parse(array);
    }

    @Override
    public void accept(Object value) {
        // Only kinds 2 and 3 have their own branch. Any other kind treats the value as an
        // ExecutorService and calls shutdown, which refuses new tasks but lets submitted ones
        // finish. A value that is not an executor throws ClassCastException.
        switch (this.a) {
            case 2:
                c0_2.h((c0_2.b_2) value);
                return;
            case 3:
                o0_2.a(value);
                return;
            default:
                ((ExecutorService) value).shutdown();
                return;
        }
    }

    @Override
    public void h(String first, String second, ResultCallback callback) {
        // Kinds 16, 20, 21, 22 and 25 each pick a handler. Every other kind uses
        // GeneralRequests.dispatch, which is not the GeneralRequests.handle that only kind 25
        // reaches.
        switch (this.a) {
            case 16:
                SusanFhn.b(first, second, callback);
                return;
            case 20:
                handlers.ActionRequests.handle(first, second, callback);
                return;
            case 21:
                CommandRequests.handle(first, second, callback);
                return;
            case 22:
                JsonRequests.handle(first, second, callback);
                return;
            case 25:
                GeneralRequests.handle(first, second, callback);
                return;
            default:
                GeneralRequests.dispatch(first, second, callback);
                return;
        }
    }

    @Override
    public void l(androidx.transition.m_2 transition, androidx.transition.k_2 listener, boolean reversed) {
        // Kinds 8 and 9 call methods on the transition itself, 10 and 11 call static n_2 helpers,
        // and the rest call n_2.e. The reversed flag is forwarded as given.
        switch (this.a) {
            case 8:
                transition.r(listener, reversed);
                return;
            case 9:
                transition.l(listener, reversed);
                return;
            case 10:
                androidx.transition.n_2.n(transition, listener, reversed);
                return;
            case 11:
                androidx.transition.n_2.s(transition, listener, reversed);
                return;
            default:
                androidx.transition.n_2.e(transition, listener, reversed);
                return;
        }
    }

    @Override
    public void i(TransactionRecoveryRequest request) {
        DeeplinkActivity.acceptRecoveryRequest(request);
    }

    @Override
    public void a(String value) {
        // Kinds 17 to 19 go to MessageActions. Every other kind ends at GeneralRequests.accept.
        switch (this.a) {
            case 17:
                handlers.MessageActions.accept(value);
                return;
            case 18:
                handlers.MessageActions.consume(value);
                return;
            case 19:
                handlers.MessageActions.process(value);
                return;
            default:
                GeneralRequests.accept(value);
                return;
        }
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 5 returns r_2.g()'s constructor and every other kind returns r_2.h()'s. Reflective
        // exceptions pass up to the caller.
        switch (this.a) {
            case 5:
                return androidx.media3.extractor.r_2.g();
            default:
                return androidx.media3.extractor.r_2.h();
        }
    }

    @Override
    public int q(Object candidate) {
        // The candidate must be an r_2. Kind 0 scores it with B_2.c and all others with B_2.e.
        int score;
        switch (this.a) {
            case 0:
                score = B_2.c((r_2) candidate);
                return score;
            default:
                score = B_2.e((r_2) candidate);
                return score;
        }
    }

    @Override
    public boolean k(int first, int second, int third, int fourth, int fifth) {
        return androidx.media3.extractor.mp3.d_2.i(first, second, third, fourth, fifth);
    }

    @Override
    public Object apply(Object value) {
        switch (this.a) {
            case 14:
                return androidx.work.impl.model.v_2.a((List) value);
            default:
                return FileUtils.lastModified((File) value);
        }
    }

    /**
     * The array is wrapped, not copied, so later writes to it show in the stream. The stream ends
     * at offset + length or at the array's end, whichever is smaller.
     */
    @Override
    public InputStream construct(byte[] buffer, int offset, int length) {
        return new ByteArrayInputStream(buffer, offset, length);
    }

    @Override
    public Object get() {
        return IOUtils.d();
    }
}
