package whatsapp.scan.whatscan.util;

import android.util.Base64;
import android.util.Log;

import androidx.window.layout.d_2;

import app.tool.decode.Decoder;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MmkvStore
{
    public static final String STORE_ID;
    /** The old SharedPreferences file, imported into the store at start: it bears the store's id. */
    public static final String PREFS_NAME;
    public static final String mmapId;
    public static final class InstanceHolder {
        public static final MmkvStore INSTANCE;

        static {
            INSTANCE = MmkvStore.instance;
        }
    }
    public static final class Holder {
        public static final MmkvStore INSTANCE = InstanceHolder.INSTANCE;
        public static final MmkvStore instance = INSTANCE;
    }
    public static final MmkvStore instance = new MmkvStore();
    public MMKV mmkv;

    static {
        STORE_ID = d_2.q("", "");
        PREFS_NAME = STORE_ID;
        mmapId = STORE_ID;
    }

    /** Opens the store (MMKV must be initialized first). */
    public void initStore() {
        getMmkv();
    }

    public boolean getBoolean(String key, boolean def) {
        return getBoolean2(key, def);
    }

    public int getInt(String key, int def) {
        return getInt2(key, def);
    }

    public long getLong(String key, long def) {
        return getLong2(key, def);
    }

    public String getString(String key, String def) {
        return getString2(key, def);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public void putInt(String key, int value) {
        putInt2(key, value);
    }

    public void putLong(String key, long value) {
        putLong2(key, value);
    }

    public void putString(String key, String value) {
        putString2(key, value);
    }

    private MmkvStore() {
    }

    public boolean getBoolean2(String s, boolean def2) {
        if (this.getMmkv() == null) {
            return def2;
        }
        return this.getMmkv().getBoolean(s, def2);
    }

    public Object getObject(String key) {
        if (this.getMmkv() == null) {
            return null;
        }
        String value = this.getMmkv().getString(key, null);
        if (value == null) {
            return null;
        }
        Object ret = null;
        byte[] bytes = Base64.decode(value.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            try {
                ois = new ObjectInputStream(bis);
                ret = ois.readObject();
            } catch (Exception ex) {
                AppLog.logError(ex.getMessage(), ex);
            }
            return ret;
        } finally {
            try {
                bis.close();
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                AppLog.logError(e.getMessage(), e);
            }
        }

    }

    public int getInt2(String s, final int n) {
        if (this.getMmkv() == null) {
            return n;
        }
        return this.getMmkv().getInt(s, n);
    }

    public long getLong2(String s, final long n) {
        if (this.getMmkv() == null) {
            return n;
        }
        return this.getMmkv().getLong(s, n);
    }

    public final MMKV getMmkv() {
        if (mmkv == null) {
            try {
                mmkv = MMKV.mmkvWithID(STORE_ID, 2);
            }
            catch (final Throwable t) {
                if(!Decoder.loaded) {
                    Log.e("ZoeSoLoaded", "ZoeSo not loaded, ignore mmkv this exception");
                    return null;
                }
                AppLog.logException(t);
                Log.e("ZoeSoLoaded", "ZoeSo loaded success, throw mmkv this exception");
                throw t;
            }
        }
        return mmkv;
    }

    public String getString2(String key, String defVal) {
        if (this.getMmkv() == null) {
            return defVal;
        }
        return this.getMmkv().getString(key, defVal);
    }

    public boolean putObject(String key, Object value) {
        if (this.getMmkv() == null) {
            return false;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            try {
                oos = new ObjectOutputStream(bos);
                oos.writeObject(value);
                String str = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
                this.getMmkv().putString(key, str);
                return true;
            } catch (Exception e) {
                AppLog.logError(e.getMessage(), e);
                return false;
            }
        } finally {
            try {
                bos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                AppLog.logError(e.getMessage(), e);
            }
        }
    }

    public void putBoolean2(String s, boolean b) {
        if (this.getMmkv() == null) {
            return;
        }
        this.getMmkv().putBoolean(s, b);
    }

    public void putInt2(String s, int n) {
        if (this.getMmkv() == null) {
            return;
        }
        this.getMmkv().putInt(s, n);
    }

    public void putLong2(String s, long n) {
        if (this.getMmkv() == null) {
            return;
        }
        this.getMmkv().putLong(s, n);
    }

    public void putString2(String s, String s2) {
        if (this.getMmkv() == null) {
            return;
        }
        this.getMmkv().putString(s, s2);
    }
}
