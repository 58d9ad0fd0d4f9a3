/*
 * Returns the language code of the application's primary configured locale. From Android N it
 * takes the first entry of the locale list; earlier versions use the single locale field.
 */
package app.data;

import android.content.res.Configuration;
import android.os.Build;

import com.prisanex.box.BaseApplication;

import java.util.Locale;

public class LocaleHelper {
    public static LocaleHelper instance;

    public LocaleHelper() {
    }

    public static LocaleHelper getInstance() {
        if (instance == null) {
            synchronized (LocaleHelper.class) {
                if (instance == null) {
                    instance = new LocaleHelper();
                }
            }
        }
        return instance;
    }

    public String getLanguage() {
        Configuration config = null;
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config = BaseApplication.instance.getResources().getConfiguration();
            locale = config.getLocales().get(0);
        } else {
            config = BaseApplication.instance.getResources().getConfiguration();
            locale = config.locale;
        }
        // Language only, such as "en", with no region part.
        return locale.getLanguage();
    }
}
