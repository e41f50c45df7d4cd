/*
 * Builds a session on SecureCall whose behaviour is carried by native methods from the sdkphonepos
 * library, plus seven coroutine blocks that each nest one inner block holding an
 * AppEncryptedPayload and a SessionConfig. Every class loads the library in its own static
 * initializer before any of its native members can run. All constructors follow one two-phase
 * path: a static native helper turns the public constructor's arguments into an Object[], a
 * private constructor casts chosen slots into the superclass call and stores its own fields, then
 * a second native helper receives the new instance with the same array. The coroutine classes
 * extend Kotlin's SuspendLambda, so Kotlin's runtime drives them through create, invoke and
 * invokeSuspend.
 */
package app.network;

import app.audio.AudioConfig;
import app.sdk.SecureCall;
import app.session.SessionConfig;
import app.crypto.SkbCryptoClient;

import rest.models.AppEncryptedPayload;
import rest.models.AppPersoAuthFlowAvailableRequest;
import rest.models.AppPersoAuthFlowChallengeResponse;
import rest.models.AppPersoAuthFlowInitResponse;
import rest.models.AppPersoAuthFlowOTPSendInfoRequest;
import rest.models.AppPersoAuthFlowOTPSendInfoResponse;
import rest.models.AppPersoAuthFlowResendRequest;
import rest.models.AppPersoAuthFlowResendResponse;
import rest.models.AppTerminalPersonalizationRequest;
import rest.models.AppTerminalPersonalizationResponse;
import rest.models.AppPersoAuthFlowAvailableResponse;
import rest.models.AppPersoAuthFlowChallengeRequest;
import rest.models.AppPersoAuthFlowInitRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import retrofit2.Response;

import sdkphonepos.Loader;

/**
 * SecureCall's constructor receives, in order, a String, an SkbCryptoClient, an AudioConfig,
 * Credentials, a CoroutineContext, an int and a trailing null, all supplied by the private
 * constructor below rather than by the caller directly.
 */
public final class SocketSession extends SecureCall {
    /**
     * Static and non-final, so the single value 8 is shared by every SocketSession, and any
     * assignment changes it for all sessions at once, including ones already built.
     */
    public static int maxRetries = 8;
    /**
     * Neither Java constructor assigns this field or the three below, so each holds null until the
     * native finishing call or a later native method stores a value.
     */
    private SessionConfig config4;
    private OkHttpClient httpClient;
    /**
     * The OkHttp WebSocket handle starts as null, so code reading it right after construction
     * cannot assume an open connection.
     */
    private WebSocket socket;
    private String url;

    // Method bodies of this class live in the sdkphonepos native library
    static {
        // If the library cannot be found, this throws UnsatisfiedLinkError, which aborts class
        // initialization, and every later use of SocketSession then fails with
        // NoClassDefFoundError.
        System.loadLibrary("sdkphonepos");
        // Statements in a static initializer run in order, so this call always follows a
        // successful library load.
        Loader.l(1579803982);
    }

    /**
     * Phase one of construction is static because it runs inside the this(...) argument list,
     * where Java forbids any use of the instance being built; it must return at least eight slots,
     * since the private constructor reads index 7.
     */
    private static native Object[] $sdkphonepos$Bde0e26e6(SessionConfig config, String str, SkbCryptoClient skbCryptoClient, AudioConfig audioConfig, SecureCall.Credentials credentials);
    /**
     * Phase two takes the finished instance and the same array, so any work that needs this can
     * run after SecureCall's constructor has completed.
     */
    private static native void $sdkphonepos$Ede0e26e6(Object obj, Object objArr);
    /**
     * The five arguments reach SecureCall only through the helper's array, so what the superclass
     * receives is decided by the helper: the String given here is not forwarded as is, slot 2 is.
     */
    public SocketSession(SessionConfig config, String str, SkbCryptoClient skbCryptoClient, AudioConfig audioConfig, SecureCall.Credentials credentials) {
        // The superclass arguments are computed natively and finished after construction
        this($sdkphonepos$Bde0e26e6(config, str, skbCryptoClient, audioConfig, credentials));
    }

    /**
     * Taking the array as its single parameter keeps this constructor distinct from the public
     * five-argument one.
     */
    private SocketSession(Object[] objArr) {
        // Slot layout is fixed: 2 String, 3 SkbCryptoClient, 4 AudioConfig, 5 Credentials, 6
        // CoroutineContext, 7 an sdkphonepos.Value giving the int; a wrong type in any slot throws
        // ClassCastException and an array of seven or fewer elements throws
        // ArrayIndexOutOfBoundsException, both before SecureCall runs.
        super((String) objArr[2], (SkbCryptoClient) objArr[3], (AudioConfig) objArr[4], (SecureCall.Credentials) objArr[5], (CoroutineContext) objArr[6], ((sdkphonepos.Value) objArr[7]).i, null);
        // Java requires the superclass call first, so the finishing helper can only come after it
        // and always sees the SecureCall part fully initialized.
        $sdkphonepos$Ede0e26e6(this, objArr);
    }
    public static final native SessionConfig a(SocketSession socketSession);
    public final native Object a(AppPersoAuthFlowAvailableRequest appPersoAuthFlowAvailableRequest, Continuation<? super AppPersoAuthFlowAvailableResponse> continuation);
    public final native Object a(AppPersoAuthFlowChallengeRequest authFlowChallengeRequest, Continuation<? super AppPersoAuthFlowChallengeResponse> continuation);
    public final native Object a(AppPersoAuthFlowInitRequest authFlowInitRequest, Continuation<? super AppPersoAuthFlowInitResponse> continuation);
    public final native Object a(AppPersoAuthFlowOTPSendInfoRequest appPersoAuthFlowOTPSendInfoRequest, Continuation<? super AppPersoAuthFlowOTPSendInfoResponse> continuation);
    public final native Object a(AppPersoAuthFlowResendRequest appPersoAuthFlowResendRequest, Continuation<? super AppPersoAuthFlowResendResponse> continuation);
    public final native Object a(AppTerminalPersonalizationRequest appTerminalPersonalizationRequest, Continuation<? super AppTerminalPersonalizationResponse> continuation);
    public final native void a(String str, WebSocketListener webSocketListener);
    public final native void e();

    /**
     * Suspend block bound to the AppPersoAuthFlowAvailableRequest overload; its a yields
     * AppPersoAuthFlowAvailableResponse. L$0 to L$6 keep locals alive across suspension points, and label
     * records the point invokeSuspend resumes from.
     */
    public static final class SendMessageBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
        final AppPersoAuthFlowAvailableRequest $request;
        Object L$0;
        Object L$1;
        Object L$2;
        Object L$3;
        Object L$4;
        Object L$5;
        Object L$6;
        int label;
        /**
         * The class is static, so the session arrives as an explicit constructor argument and is
         * kept here rather than as an implicit outer reference.
         */
        final SocketSession this$0;

        /**
         * Inner step of SendMessageBlock, a two-argument suspend block taking a CoroutineScope;
         * its continuation is typed for a Retrofit Response wrapping an AppEncryptedPayload, and
         * it keeps the payload and SessionConfig in final fields.
         */
        public static final class SendMessageRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            final AppEncryptedPayload $payload;
            private Object L$0;
            int label;
            final SessionConfig config4;

            static {
                // A static nested class is initialized on its own and can be used before its
                // enclosing class, so each nested class repeats the load; later loadLibrary calls
                // for a library already loaded by the same class loader are ignored.
                System.loadLibrary("sdkphonepos");
                Loader.l(191530733);
            }

            /**
             * Same two-phase pattern as SocketSession, but the returned array needs only three
             * slots: index 1 feeds the arity and index 2 the completion.
             */
            private static native Object[] $sdkphonepos$B59ba3a89(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig);

            private static native void $sdkphonepos$E59ba3a89(Object obj, Object objArr);

            public SendMessageRequest(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig) {
                // The payload and config are passed beside the array, so the private constructor
                // stores them directly instead of reading them out of it.
                this($sdkphonepos$B59ba3a89(appEncryptedPayload, continuation, sessionConfig), appEncryptedPayload, sessionConfig);
            }

            private SendMessageRequest(Object[] objArr, AppEncryptedPayload appEncryptedPayload, SessionConfig sessionConfig) {
                // Completion comes from slot 2 in every inner block but from slot 3 in every outer
                // block, so the helpers' array layouts differ by class, and moving a value breaks
                // the cast here.
                super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[2]);
                // Both final fields are assigned before the finishing helper runs so it finds them
                // set; being final, this constructor is the only place they can be written.
                this.$payload = appEncryptedPayload;
                this.config4 = sessionConfig;
                $sdkphonepos$E59ba3a89(this, objArr);
            }
            public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);
            /**
             * Kotlin's runtime calls create to build a fresh instance for new arguments and a
             * completion, so each start of the block gets its own label and spill slot.
             */
            @Override
            public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
            @Override
            public Object invoke(Object p1, Object continuation) {
                return a((CoroutineScope) p1, (Continuation) continuation);
            }
            @Override
            public final native Object invokeSuspend(Object obj);
        }

        static {
            // Runs when SendMessageBlock is first initialized, independently of SocketSession's
            // and SendMessageRequest's initializers.
            System.loadLibrary("sdkphonepos");
            Loader.l(-1614704890);
        }

        /**
         * Session first, request second; the array must hold at least four slots because the
         * private constructor reads index 3 for the completion.
         */
        private static native Object[] $sdkphonepos$Ba4986c15(SocketSession socketSession, AppPersoAuthFlowAvailableRequest appPersoAuthFlowAvailableRequest, Continuation continuation);

        private static native void $sdkphonepos$Ea4986c15(Object obj, Object objArr);

        /**
         * The continuation is declared with SendMessageBlock as its type argument, but it is
         * forwarded to the helper untyped, and only the array decides what completion the lambda
         * gets.
         */
        public SendMessageBlock(SocketSession socketSession, AppPersoAuthFlowAvailableRequest appPersoAuthFlowAvailableRequest, Continuation<? super SendMessageBlock> continuation) {
            this($sdkphonepos$Ba4986c15(socketSession, appPersoAuthFlowAvailableRequest, continuation), socketSession, appPersoAuthFlowAvailableRequest);
        }

        private SendMessageBlock(Object[] objArr, SocketSession socketSession, AppPersoAuthFlowAvailableRequest appPersoAuthFlowAvailableRequest) {
            // Slot 1 gives the arity and slot 3 the completion; slot 2 is skipped here, unlike in
            // the inner blocks.
            super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[3]);
            // Both fields are set before the finishing helper so it can read the session and
            // request; they are final, so they never change afterwards.
            this.this$0 = socketSession;
            this.$request = appPersoAuthFlowAvailableRequest;
            $sdkphonepos$Ea4986c15(this, objArr);
        }
        public final native Object a(Continuation<? super AppPersoAuthFlowAvailableResponse> continuation);
        @Override
        public final native Continuation<Unit> create(Continuation<?> continuation);
        @Override
        public Object invoke(Object continuation) {
            // Function1 entry point: the lone argument is the continuation, cast before
            // delegating, so a non-Continuation argument throws ClassCastException here.
            return a((Continuation) continuation);
        }
        @Override
        public final native Object invokeSuspend(Object obj);
    }

    /**
     * Same shape as SendMessageBlock, bound to the AppPersoAuthFlowInitRequest overload and yielding
     * AppPersoAuthFlowInitResponse.
     */
    public static final class SendPingBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
        final AppPersoAuthFlowInitRequest $request;
        Object L$0;
        Object L$1;
        Object L$2;
        Object L$3;
        Object L$4;
        Object L$5;
        Object L$6;
        int label;
        /**
         * Enclosing session, passed in explicitly since the class is static.
         */
        final SocketSession this$0;

        /**
         * Inner step of SendPingBlock with the same layout as SendMessageRequest: one spill slot,
         * a label, and final payload and config fields.
         */
        public static final class SendPingRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            final AppEncryptedPayload $payload;
            private Object L$0;
            int label;
            final SessionConfig config4;

            static {
                // Repeated because this nested class may be initialized before SendPingBlock or
                // SocketSession.
                System.loadLibrary("sdkphonepos");
                Loader.l(-2104473392);
            }

            /**
             * Returns at least three slots, with arity at index 1 and completion at index 2.
             */
            private static native Object[] $sdkphonepos$B8ea075ca(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig);

            private static native void $sdkphonepos$E8ea075ca(Object obj, Object objArr);

            public SendPingRequest(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig) {
                this($sdkphonepos$B8ea075ca(appEncryptedPayload, continuation, sessionConfig), appEncryptedPayload, sessionConfig);
            }

            private SendPingRequest(Object[] objArr, AppEncryptedPayload appEncryptedPayload, SessionConfig sessionConfig) {
                // Reads slot 1 for the arity and slot 2 for the completion, matching the other
                // inner blocks.
                super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[2]);
                // Set before the finishing helper so it sees both final fields filled.
                this.$payload = appEncryptedPayload;
                this.config4 = sessionConfig;
                $sdkphonepos$E8ea075ca(this, objArr);
            }
            public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);
            @Override
            public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
            @Override
            public Object invoke(Object p1, Object continuation) {
                return a((CoroutineScope) p1, (Continuation) continuation);
            }
            @Override
            public final native Object invokeSuspend(Object obj);
        }

        static {
            System.loadLibrary("sdkphonepos");
            Loader.l(-79390862);
        }

        /**
         * Session first, request second, and at least four slots returned since index 3 is read.
         */
        private static native Object[] $sdkphonepos$Ba4ab130d(SocketSession socketSession, AppPersoAuthFlowInitRequest authFlowInitRequest, Continuation continuation);

        private static native void $sdkphonepos$Ea4ab130d(Object obj, Object objArr);

        public SendPingBlock(SocketSession socketSession, AppPersoAuthFlowInitRequest authFlowInitRequest, Continuation<? super SendPingBlock> continuation) {
            this($sdkphonepos$Ba4ab130d(socketSession, authFlowInitRequest, continuation), socketSession, authFlowInitRequest);
        }

        private SendPingBlock(Object[] objArr, SocketSession socketSession, AppPersoAuthFlowInitRequest authFlowInitRequest) {
            // Completion from slot 3, as in the other outer blocks.
            super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[3]);
            // Assigned before the finishing helper runs, so it can read the session and the init
            // request.
            this.this$0 = socketSession;
            this.$request = authFlowInitRequest;
            $sdkphonepos$Ea4ab130d(this, objArr);
        }
        public final native Object a(Continuation<? super AppPersoAuthFlowInitResponse> continuation);
        @Override
        public final native Continuation<Unit> create(Continuation<?> continuation);
        @Override
        public Object invoke(Object continuation) {
            return a((Continuation) continuation);
        }
        @Override
        public final native Object invokeSuspend(Object obj);
    }

    /**
     * Same shape as SendMessageBlock, bound to AppPersoAuthFlowResendRequest, with continuations
     * typed for AppPersoAuthFlowResendResponse.
     */
    public static final class SendCloseBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
        final AppPersoAuthFlowResendRequest $request;
        Object L$0;
        Object L$1;
        Object L$2;
        Object L$3;
        Object L$4;
        Object L$5;
        Object L$6;
        int label;
        final SocketSession this$0;

        /**
         * Inner step of SendCloseBlock, laid out like the other inner blocks, with its own native
         * helpers and static initializer.
         */
        public static final class SendCloseRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            final AppEncryptedPayload $payload;
            private Object L$0;
            int label;
            final SessionConfig config4;

            static {
                // Loaded again here for the same reason as in every nested class: this class can
                // initialize before its enclosing ones.
                System.loadLibrary("sdkphonepos");
                Loader.l(-185617129);
            }

            private static native Object[] $sdkphonepos$Bc386b10b(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig);

            private static native void $sdkphonepos$Ec386b10b(Object obj, Object objArr);

            public SendCloseRequest(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig) {
                this($sdkphonepos$Bc386b10b(appEncryptedPayload, continuation, sessionConfig), appEncryptedPayload, sessionConfig);
            }

            private SendCloseRequest(Object[] objArr, AppEncryptedPayload appEncryptedPayload, SessionConfig sessionConfig) {
                // Slot 2 holds the completion for this inner block; the outer SendCloseBlock reads
                // its own from slot 3.
                super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[2]);
                this.$payload = appEncryptedPayload;
                this.config4 = sessionConfig;
                $sdkphonepos$Ec386b10b(this, objArr);
            }
            public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);
            @Override
            public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
            @Override
            public Object invoke(Object p1, Object continuation) {
                return a((CoroutineScope) p1, (Continuation) continuation);
            }
            @Override
            public final native Object invokeSuspend(Object obj);
        }

        static {
            System.loadLibrary("sdkphonepos");
            Loader.l(-56938395);
        }

        /**
         * The request arrives as the resend model; slot 1 of the returned array feeds the arity
         * and slot 3 the completion.
         */
        private static native Object[] $sdkphonepos$Ba4bafc0a(SocketSession socketSession, AppPersoAuthFlowResendRequest appPersoAuthFlowResendRequest, Continuation continuation);

        private static native void $sdkphonepos$Ea4bafc0a(Object obj, Object objArr);

        public SendCloseBlock(SocketSession socketSession, AppPersoAuthFlowResendRequest appPersoAuthFlowResendRequest, Continuation<? super SendCloseBlock> continuation) {
            this($sdkphonepos$Ba4bafc0a(socketSession, appPersoAuthFlowResendRequest, continuation), socketSession, appPersoAuthFlowResendRequest);
        }

        private SendCloseBlock(Object[] objArr, SocketSession socketSession, AppPersoAuthFlowResendRequest appPersoAuthFlowResendRequest) {
            // An array of three or fewer elements throws ArrayIndexOutOfBoundsException here,
            // before SuspendLambda's constructor runs.
            super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[3]);
            this.this$0 = socketSession;
            this.$request = appPersoAuthFlowResendRequest;
            $sdkphonepos$Ea4bafc0a(this, objArr);
        }
        public final native Object a(Continuation<? super AppPersoAuthFlowResendResponse> continuation);
        @Override
        public final native Continuation<Unit> create(Continuation<?> continuation);
        @Override
        public Object invoke(Object continuation) {
            return a((Continuation) continuation);
        }
        @Override
        public final native Object invokeSuspend(Object obj);
    }

    /**
     * Same shape as SendMessageBlock, bound to AppPersoAuthFlowOTPSendInfoRequest, with
     * continuations typed for AppPersoAuthFlowOTPSendInfoResponse.
     */
    public static final class SubscribeBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
        final AppPersoAuthFlowOTPSendInfoRequest $request;
        Object L$0;
        Object L$1;
        Object L$2;
        Object L$3;
        Object L$4;
        Object L$5;
        Object L$6;
        int label;
        final SocketSession this$0;

        /**
         * Inner step of SubscribeBlock, with one spill slot, a label, and final payload and config
         * fields like its siblings.
         */
        public static final class SubscribeRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            final AppEncryptedPayload $payload;
            private Object L$0;
            int label;
            final SessionConfig config4;

            static {
                System.loadLibrary("sdkphonepos");
                Loader.l(-1445052725);
            }

            private static native Object[] $sdkphonepos$Bf86cec4c(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig);

            private static native void $sdkphonepos$Ef86cec4c(Object obj, Object objArr);

            public SubscribeRequest(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig) {
                this($sdkphonepos$Bf86cec4c(appEncryptedPayload, continuation, sessionConfig), appEncryptedPayload, sessionConfig);
            }

            private SubscribeRequest(Object[] objArr, AppEncryptedPayload appEncryptedPayload, SessionConfig sessionConfig) {
                // Arity from slot 1, completion from slot 2; a wrong type at either slot throws
                // ClassCastException before the fields are set.
                super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[2]);
                this.$payload = appEncryptedPayload;
                this.config4 = sessionConfig;
                $sdkphonepos$Ef86cec4c(this, objArr);
            }
            public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);
            @Override
            public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
            @Override
            public Object invoke(Object p1, Object continuation) {
                return a((CoroutineScope) p1, (Continuation) continuation);
            }
            @Override
            public final native Object invokeSuspend(Object obj);
        }

        static {
            System.loadLibrary("sdkphonepos");
            Loader.l(-716130746);
        }

        /**
         * Session first, then the OTP request; at least four slots are needed in the result.
         */
        private static native Object[] $sdkphonepos$Ba4c82acd(SocketSession socketSession, AppPersoAuthFlowOTPSendInfoRequest appPersoAuthFlowOTPSendInfoRequest, Continuation continuation);

        private static native void $sdkphonepos$Ea4c82acd(Object obj, Object objArr);

        public SubscribeBlock(SocketSession socketSession, AppPersoAuthFlowOTPSendInfoRequest appPersoAuthFlowOTPSendInfoRequest, Continuation<? super SubscribeBlock> continuation) {
            this($sdkphonepos$Ba4c82acd(socketSession, appPersoAuthFlowOTPSendInfoRequest, continuation), socketSession, appPersoAuthFlowOTPSendInfoRequest);
        }

        private SubscribeBlock(Object[] objArr, SocketSession socketSession, AppPersoAuthFlowOTPSendInfoRequest appPersoAuthFlowOTPSendInfoRequest) {
            // Slot 3 supplies the completion, consistent with every outer block in this class.
            super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[3]);
            this.this$0 = socketSession;
            this.$request = appPersoAuthFlowOTPSendInfoRequest;
            $sdkphonepos$Ea4c82acd(this, objArr);
        }
        public final native Object a(Continuation<? super AppPersoAuthFlowOTPSendInfoResponse> continuation);
        @Override
        public final native Continuation<Unit> create(Continuation<?> continuation);
        @Override
        public Object invoke(Object continuation) {
            return a((Continuation) continuation);
        }
        @Override
        public final native Object invokeSuspend(Object obj);
    }

    /**
     * Same shape as SendMessageBlock, bound to the AppPersoAuthFlowChallengeRequest overload and yielding
     * AppPersoAuthFlowChallengeResponse.
     */
    public static final class ReceiveBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
        /**
         * Request fixed at construction; the Function1 invoke carries only a continuation, so this
         * field is the block's sole input.
         */
        final AppPersoAuthFlowChallengeRequest $request;
        Object L$0;
        Object L$1;
        Object L$2;
        Object L$3;
        Object L$4;
        Object L$5;
        Object L$6;
        int label;
        final SocketSession this$0;

        /**
         * Inner step of ReceiveBlock, laid out like the other inner blocks.
         */
        public static final class ReceiveRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            final AppEncryptedPayload $payload;
            private Object L$0;
            int label;
            final SessionConfig config4;

            static {
                System.loadLibrary("sdkphonepos");
                Loader.l(1899361727);
            }

            private static native Object[] $sdkphonepos$B2d53278d(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig);

            private static native void $sdkphonepos$E2d53278d(Object obj, Object objArr);

            public ReceiveRequest(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig) {
                this($sdkphonepos$B2d53278d(appEncryptedPayload, continuation, sessionConfig), appEncryptedPayload, sessionConfig);
            }

            private ReceiveRequest(Object[] objArr, AppEncryptedPayload appEncryptedPayload, SessionConfig sessionConfig) {
                // Arity from slot 1 and completion from slot 2.
                super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[2]);
                this.$payload = appEncryptedPayload;
                this.config4 = sessionConfig;
                $sdkphonepos$E2d53278d(this, objArr);
            }
            public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);
            @Override
            public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
            @Override
            public Object invoke(Object p1, Object continuation) {
                return a((CoroutineScope) p1, (Continuation) continuation);
            }
            @Override
            public final native Object invokeSuspend(Object obj);
        }

        static {
            System.loadLibrary("sdkphonepos");
            Loader.l(1935083721);
        }

        /**
         * Session first, then the challenge request; slot 3 of the result becomes the completion.
         */
        private static native Object[] $sdkphonepos$Ba4d1b2d7(SocketSession socketSession, AppPersoAuthFlowChallengeRequest authFlowChallengeRequest, Continuation continuation);

        private static native void $sdkphonepos$Ea4d1b2d7(Object obj, Object objArr);

        public ReceiveBlock(SocketSession socketSession, AppPersoAuthFlowChallengeRequest authFlowChallengeRequest, Continuation<? super ReceiveBlock> continuation) {
            this($sdkphonepos$Ba4d1b2d7(socketSession, authFlowChallengeRequest, continuation), socketSession, authFlowChallengeRequest);
        }

        private ReceiveBlock(Object[] objArr, SocketSession socketSession, AppPersoAuthFlowChallengeRequest authFlowChallengeRequest) {
            // Completion from slot 3, as in every outer block.
            super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[3]);
            this.this$0 = socketSession;
            this.$request = authFlowChallengeRequest;
            $sdkphonepos$Ea4d1b2d7(this, objArr);
        }
        public final native Object a(Continuation<? super AppPersoAuthFlowChallengeResponse> continuation);
        @Override
        public final native Continuation<Unit> create(Continuation<?> continuation);
        @Override
        public Object invoke(Object continuation) {
            return a((Continuation) continuation);
        }
        @Override
        public final native Object invokeSuspend(Object obj);
    }

    /**
     * Unlike the Function1 blocks, this implements Function2: the request is fixed at
     * construction, while a String and a continuation arrive on each invoke; where label is
     * declared among the L$ fields has no effect on behaviour.
     */
    public static final class SendFrameBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        final AppTerminalPersonalizationRequest $request;
        Object L$0;
        Object L$1;
        Object L$2;
        Object L$3;
        Object L$4;
        Object L$5;
        int label;
        Object L$6;
        final SocketSession this$0;

        /**
         * Inner step of SendFrameBlock, with the same layout as the other inner blocks.
         */
        public static final class SendFrameRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            final AppEncryptedPayload $payload;
            private Object L$0;
            int label;
            final SessionConfig config4;

            static {
                System.loadLibrary("sdkphonepos");
                Loader.l(315261026);
            }

            private static native Object[] $sdkphonepos$B623962ce(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig);

            private static native void $sdkphonepos$E623962ce(Object obj, Object objArr);

            public SendFrameRequest(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig) {
                this($sdkphonepos$B623962ce(appEncryptedPayload, continuation, sessionConfig), appEncryptedPayload, sessionConfig);
            }

            private SendFrameRequest(Object[] objArr, AppEncryptedPayload appEncryptedPayload, SessionConfig sessionConfig) {
                // Arity from slot 1, completion from slot 2.
                super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[2]);
                this.$payload = appEncryptedPayload;
                this.config4 = sessionConfig;
                $sdkphonepos$E623962ce(this, objArr);
            }
            public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);
            @Override
            public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
            @Override
            public Object invoke(Object p1, Object continuation) {
                return a((CoroutineScope) p1, (Continuation) continuation);
            }
            @Override
            public final native Object invokeSuspend(Object obj);
        }

        static {
            System.loadLibrary("sdkphonepos");
            Loader.l(-1646900325);
        }

        /**
         * Argument order is reversed compared with the Function1 blocks: request first, session
         * second.
         */
        private static native Object[] $sdkphonepos$Bd011e515(AppTerminalPersonalizationRequest appTerminalPersonalizationRequest, SocketSession socketSession, Continuation continuation);

        private static native void $sdkphonepos$Ed011e515(Object obj, Object objArr);

        public SendFrameBlock(AppTerminalPersonalizationRequest appTerminalPersonalizationRequest, SocketSession socketSession, Continuation<? super SendFrameBlock> continuation) {
            this($sdkphonepos$Bd011e515(appTerminalPersonalizationRequest, socketSession, continuation), appTerminalPersonalizationRequest, socketSession);
        }

        private SendFrameBlock(Object[] objArr, AppTerminalPersonalizationRequest appTerminalPersonalizationRequest, SocketSession socketSession) {
            // Completion from slot 3; the fields below are assigned request first, which is
            // harmless, since both are set before the finishing helper runs.
            super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[3]);
            this.$request = appTerminalPersonalizationRequest;
            this.this$0 = socketSession;
            $sdkphonepos$Ed011e515(this, objArr);
        }
        public final native Object a(String str, Continuation<? super AppTerminalPersonalizationResponse> continuation);
        @Override
        public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
        @Override
        public Object invoke(Object p1, Object continuation) {
            return a((String) p1, (Continuation) continuation);
        }
        @Override
        public final native Object invokeSuspend(Object obj);
    }

    /**
     * Declared the same way as SendFrameBlock, with the same request type and String input, apart
     * from its native helpers and static initializers.
     */
    public static final class OpenBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        final AppTerminalPersonalizationRequest $request;
        Object L$0;
        Object L$1;
        Object L$2;
        Object L$3;
        Object L$4;
        Object L$5;
        int label;
        Object L$6;
        final SocketSession this$0;

        /**
         * Inner step of OpenBlock, laid out like the other inner blocks.
         */
        public static final class OpenRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            final AppEncryptedPayload $payload;
            private Object L$0;
            int label;
            final SessionConfig config4;

            static {
                System.loadLibrary("sdkphonepos");
                Loader.l(-1383874606);
            }

            private static native Object[] $sdkphonepos$B971f9e0f(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig);

            private static native void $sdkphonepos$E971f9e0f(Object obj, Object objArr);

            public OpenRequest(AppEncryptedPayload appEncryptedPayload, Continuation continuation, SessionConfig sessionConfig) {
                this($sdkphonepos$B971f9e0f(appEncryptedPayload, continuation, sessionConfig), appEncryptedPayload, sessionConfig);
            }

            private OpenRequest(Object[] objArr, AppEncryptedPayload appEncryptedPayload, SessionConfig sessionConfig) {
                // Arity from slot 1 and completion from slot 2; at least three slots are required.
                super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[2]);
                this.$payload = appEncryptedPayload;
                this.config4 = sessionConfig;
                $sdkphonepos$E971f9e0f(this, objArr);
            }
            public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);
            @Override
            public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
            @Override
            public Object invoke(Object p1, Object continuation) {
                return a((CoroutineScope) p1, (Continuation) continuation);
            }
            @Override
            public final native Object invokeSuspend(Object obj);
        }

        static {
            System.loadLibrary("sdkphonepos");
            Loader.l(881682890);
        }

        /**
         * Request first, session second, as in SendFrameBlock.
         */
        private static native Object[] $sdkphonepos$Bd01ffc96(AppTerminalPersonalizationRequest appTerminalPersonalizationRequest, SocketSession socketSession, Continuation continuation);

        private static native void $sdkphonepos$Ed01ffc96(Object obj, Object objArr);

        public OpenBlock(AppTerminalPersonalizationRequest appTerminalPersonalizationRequest, SocketSession socketSession, Continuation<? super OpenBlock> continuation) {
            this($sdkphonepos$Bd01ffc96(appTerminalPersonalizationRequest, socketSession, continuation), appTerminalPersonalizationRequest, socketSession);
        }

        private OpenBlock(Object[] objArr, AppTerminalPersonalizationRequest appTerminalPersonalizationRequest, SocketSession socketSession) {
            // Completion from slot 3; an array of four or more elements is needed.
            super(((sdkphonepos.Value) objArr[1]).i, (Continuation) objArr[3]);
            this.$request = appTerminalPersonalizationRequest;
            this.this$0 = socketSession;
            $sdkphonepos$Ed01ffc96(this, objArr);
        }
        public final native Object a(String str, Continuation<? super AppTerminalPersonalizationResponse> continuation);
        @Override
        public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
        @Override
        public Object invoke(Object p1, Object continuation) {
            return a((String) p1, (Continuation) continuation);
        }
        @Override
        public final native Object invokeSuspend(Object obj);
    }
}
