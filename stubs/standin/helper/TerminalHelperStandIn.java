package standin.helper;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.List;

import standin.TransactionStore;
import standin.engine.OpiDeEngineServer;

/**
 * Stand-in: the SDK app's {@code com.calderex.sdkphonepos.TerminalHelperService} as the client API
 * (GarnoMexServiceConnection over TerminalServiceConnection) sees it. Its real body is native; this
 * one answers each Messenger {@code what} code from its own state: personalised or not, the
 * language, the engine stand-in's ports, the session token, theme and options it was given, the
 * logs it received; the history requests from {@link TransactionStore}. An option's
 * {@code deepLinkApiEnabled} is stored where the deep link reads it (preferences
 * {@code ccv_calderex_shared}, {@code deeplink}), as the SDK service does. Bound under the component
 * name the client asks for (Robolectric's bind-service shadow).
 */
public class TerminalHelperStandIn extends Service {

    /** Terminal state codes the client maps (TerminalState): operational, not personalised. */
    private static final int STATUS_OPERATIONAL = 0;
    private static final int STATUS_NOT_PERSONALISED = 1;

    public boolean personalised = true;
    public String terminalId = "T0000001";
    public String sdkVersion = "stand-in";
    public String language = "de";
    public int terminalPort = OpiDeEngineServer.port();
    public int compatibilityPort = Integer.getInteger("engine.compatibilityPort", 20007);
    public String sessionToken;
    public String theme;
    public String options;
    public int logsReceived;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::handle));

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private int status() {
        return personalised ? STATUS_OPERATIONAL : STATUS_NOT_PERSONALISED;
    }

    private boolean handle(Message request) {
        Message reply = Message.obtain(null, request.what);
        Bundle data = new Bundle();
        Bundle in = request.getData();
        switch (request.what) {
            case 0:  // client connected
            case 1:  // client disconnecting
            case 15: // preflight
                return true;
            case 2:
                data.putBoolean("client_exists", personalised);
                break;
            case 3:
                reply.arg1 = status();
                break;
            case 4:
                reply.arg1 = status();
                break;
            case 10:
                data.putString("sdk_info", sdkInfo());
                break;
            case 12:
                theme = in.getString("theme");
                data.putBoolean("theme", theme != null);
                break;
            case 19:
                reply.arg1 = TransactionStore.last() == null ? 0 : TransactionStore.last().stan();
                break;
            case 20:
                options = in.getString("options");
                storeDeepLinkOption();
                data.putBoolean("options_update_status", options != null);
                data.putString("options", options);
                break;
            case 21:
                int type = in.getInt("transaction_history_request_type", -1);
                data.putInt("transaction_history_request_type", type);
                if (!personalised) {
                    data.putString("transaction_history_error_code", Integer.toString(STATUS_NOT_PERSONALISED));
                } else {
                    data.putString("transaction_history_payload", history(type));
                }
                break;
            case 22:
                logsReceived++;
                data.putInt("logs_received", logsReceived);
                break;
            case 23:
                String token = in.getString("set_session_token");
                if (token == null || token.isEmpty()) {
                    data.putString("set_session_token_error", "empty session token");
                } else {
                    sessionToken = token;
                    data.putString("set_session_token", token);
                }
                break;
            default:
                return true;
        }
        reply.setData(data);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private void storeDeepLinkOption() {
        try {
            JSONObject json = new JSONObject(String.valueOf(options));
            if (json.has("deepLinkApiEnabled")) {
                getSharedPreferences("ccv_calderex_shared", MODE_PRIVATE).edit()
                        .putBoolean("deeplink", json.getBoolean("deepLinkApiEnabled")).apply();
            }
        } catch (JSONException e) {
            // no readable options: nothing to store
        }
    }

    private String sdkInfo() {
        try {
            return new JSONObject()
                    .put("terminalId", personalised ? terminalId : "")
                    .put("sdkGeneralInfo", new JSONObject().put("version", sdkVersion))
                    .put("sdkOptions", new JSONObject().put("language", language))
                    .put("portConfiguration", new JSONObject()
                            .put("terminalPort", terminalPort)
                            .put("compatibilityPort", compatibilityPort))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Request type 0 counts, 1 lists, 2 reports (totals) the stored transactions. */
    private String history(int type) {
        List<TransactionStore.Entry> entries = TransactionStore.all();
        try {
            if (type == 0) {
                return new JSONObject().put("count", entries.size()).toString();
            }
            if (type == 1) {
                JSONArray list = new JSONArray();
                for (TransactionStore.Entry entry : entries) {
                    list.put(new JSONObject().put("stan", entry.stan()).put("type", entry.type())
                            .put("amount", entry.amount().toPlainString()).put("currency", entry.currency()));
                }
                return new JSONObject().put("data", list).put("pageNumber", 1).put("numberOfPages", 1).toString();
            }
            BigDecimal total = BigDecimal.ZERO;
            for (TransactionStore.Entry entry : entries) {
                total = total.add(entry.amount());
            }
            return new JSONObject().put("count", entries.size()).put("total", total.toPlainString()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
