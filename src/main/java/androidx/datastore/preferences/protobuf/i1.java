package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import com.valrolin.lingotube.AppConfig;
import java.util.Locale;

/** Applies the UI language now, before the language maps are rebuilt or the screen is recreated. */
public final class i1 {
    public static void c(Context context, String lang) {
        Locale locale = AppConfig.INSTANCE.toLocale(lang);
        Locale.setDefault(locale);
        for (Resources res : new Resources[] {context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration conf = new Configuration(res.getConfiguration());
            conf.setLocale(locale);
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
    }
}
