/*
 * A SQLiteOpenHelper subclass whose storage operations are native methods in the sdkphonepos
 * library, which the static initializer loads before any of them can run. The public static
 * wrappers expose the native helpers that take an explicit SQLiteDatabase. The private factories
 * pack a key, bytes or a key array into Function1 objects that match the action parameter of the
 * native generic a(tableName, write, action). ActionFunction kinds 0 and 1 route back to
 * queryBytes and exists. Construction takes a detour through a native call that returns the
 * super-constructor arguments as an array.
 */
package app.garnomex.data;

import session.ProviderInit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static int stability;

    static {
        // This must run before any native method in this class is called; otherwise those calls
        // fail with UnsatisfiedLinkError.
        System.loadLibrary("sdkphonepos");
        Loader.l(-582775001);
    }

    public static byte[] queryBytes(String key, SQLiteDatabase database) {
        return b(key, database);
    }

    private static native Object[] $sdkphonepos$Bb8cac13d(Context context);

    private static Function1 insertAction(String key, byte[] data) {
        return new KeyBytesFunction(key, data, 0);
    }

    private static Function1 existsAction(String key) {
        return new ActionFunction(key, 1);
    }

    private static Function1 providerAction() {
        return new ProviderInit(6);
    }

    private static Function1 deleteAction(String[] keys) {
        return new KeysFunction(keys, 0);
    }

    private static Function1 queryAction(String key) {
        return new ActionFunction(key, 0);
    }

    private static native void $sdkphonepos$Eb8cac13d(Object target, Object values);

    public DatabaseHelper(Context context) {
        // Arguments for the super constructor come from the native library.
        this($sdkphonepos$Bb8cac13d(context));
    }

    private DatabaseHelper(Object[] os) {
        // The array is read by index: 4 is the Context, 2 the database name, 0 the cursor factory,
        // and 1 a Value whose i field is the schema version. A different layout from the native
        // side throws ClassCastException here.
        super((Context) os[4], (String) os[2], (SQLiteDatabase.CursorFactory) os[0], ((Value) os[1]).i);
        // This runs only after the SQLiteOpenHelper part is built, and hands this instance and the
        // same array back to native code.
        $sdkphonepos$Eb8cac13d(this, os);
    }

    private static final native int a(String[] keys, SQLiteDatabase database);

    private static final native long a(String key, byte[] data, SQLiteDatabase database);

    /**
     * A generic native entry taking a table name, a write flag and a Function1 over
     * SQLiteDatabase, which is the type produced by the private factories above.
     */
    private final native <T> T a(String tableName, boolean write, Function1<? super SQLiteDatabase, ? extends T> action);

    private static final native boolean a(String key, SQLiteDatabase database);

    private static final native byte[] b(String key, SQLiteDatabase database);

    private static final native CharSequence c(String key);

    public static CharSequence toText(String key) {
        return c(key);
    }

    public static long insertBytes(String key, byte[] data, SQLiteDatabase database) {
        return a(key, data, database);
    }

    public static boolean exists(String key, SQLiteDatabase database) {
        return a(key, database);
    }

    public static int deleteKeys(String[] keys, SQLiteDatabase database) {
        return a(keys, database);
    }

    /**
     * These instance overloads mirror the static helpers but take no SQLiteDatabase argument.
     */
    public final native int a(String... keys);

    public final native long a(String key, byte[] data);

    public final native boolean a(String key);

    public final native byte[] b(String key);

    @Override  // android.database.sqlite.SQLiteOpenHelper
    public native void onCreate(SQLiteDatabase database);

    @Override  // android.database.sqlite.SQLiteOpenHelper
    public native void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
