// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native store can't load here: each MMKV
// instance is a SharedPreferences file of the same id; it is also its own editor, like MMKV.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the folder the stores live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        // Returns the shared_prefs folder under the app's data dir, whereas MMKV returns its own
        // root folder, by default mmkv under the app's files dir.
        return appContext.getDataDir() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, int value) { return prefs.edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return prefs.edit().putLong(key, value).commit(); }
    /**
     * A double is kept as its long bits in SharedPreferences, which throws ClassCastException when
     * a key is read as a type other than the one written; MMKV throws nothing there.
     */
    public boolean encode(String key, double value) { return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit(); }
    public boolean encode(String key, String value) { return prefs.edit().putString(key, value).commit(); }
    public boolean encode(String key, Set<String> value) { return prefs.edit().putStringSet(key, value).commit(); }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        String bytes = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        parcel.recycle();
        return encode(key, bytes);
    }

    public boolean decodeBool(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }
    public int decodeInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return prefs.getLong(key, defaultValue); }
    public String decodeString(String key) { return prefs.getString(key, null); }
    public String decodeString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return prefs.getStringSet(key, defaultValue); }

    public double decodeDouble(String key, double defaultValue) {
        return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0)) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String bytes = prefs.getString(key, null);
        if (bytes == null) return defaultValue;
        Parcel parcel = Parcel.obtain();
        try {
            byte[] data = Base64.decode(bytes, Base64.NO_WRAP);
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) { prefs.edit().remove(key).commit(); }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Listeners are handed to the SharedPreferences file and get its change calls, whereas MMKV
     * throws UnsupportedOperationException here and for getAll, which this stub also answers from
     * the file.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.unregisterOnSharedPreferenceChangeListener(listener); }

    // Editor: every write is stored at once, as MMKV does
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { prefs.edit().putFloat(key, value).commit(); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { prefs.edit().clear().commit(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() {}
}
