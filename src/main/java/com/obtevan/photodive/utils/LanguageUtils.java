/*
 * Chooses the app locale from a stored preference, falling back to the system locale. It applies
 * that locale in one of two ways: by updating an activity's resources and restarting into a new
 * task, or by returning a context whose configuration carries the locale.
 */
package com.obtevan.photodive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.obtevan.photodive.entity.Sp;

import java.util.Locale;

public class LanguageUtils {

    /**
     * 改变应用内语言
     *
     * @param activity      更改的活动
     * @param nextActivity  更改之后的活动地址
     */
    public static void changeAppLanguage(Activity activity, Class<?> nextActivity) {
        Resources sysResources = activity.getResources();
        Configuration newConfiguration = sysResources.getConfiguration();
        Locale locale = getLanguageLocale();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            newConfiguration.setLocale(locale);
        } else{
            newConfiguration.locale = locale;
        }
        sysResources.updateConfiguration(newConfiguration, sysResources.getDisplayMetrics());
        Intent intent = new Intent(activity, nextActivity);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so all
        // screens are rebuilt under the new locale, not just the target activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 应用语言
     *
     * @param context 传入更新语言的上下文
     */
    public static Context updateResources(Context context) {
        Locale locale = getLanguageLocale();
        return updateResources(context, locale);
    }

    /**
     * 更新语言
     *
     * @param context 上下文
     * @param locale  要更改的语言类型  "en" := English  "zh-rCN" := Simplified Chinese
     */
    private static Context updateResources(Context context, Locale locale) {
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Copies the configuration so the context's own one is left unchanged. The locale applies
        // only to the returned context, which callers must use.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        context = context.createConfigurationContext(configuration);

        return context;
    }

    /**
     * 获取本地语言
     *
     * @return 返回当前所选的语言类型
     */
    public static Locale getLanguageLocale() {
        // A stored value of 0 selects English and 1 selects Locale.CHINA. Any other value follows
        // the system locale and then writes 0 or 1, so later calls skip the default branch.
        int language = Sp.get().language;
        Locale locale;

        switch (language) {
            case 0:
                locale = Locale.ENGLISH;
                break;
            case 1:
                locale = Locale.CHINA;
                break;
            default:
                locale = Locale.getDefault();
                // The system locale is kept when it equals Locale.CHINA; otherwise English is used.
                if (Locale.CHINA.equals(locale)) {
                    Sp.write("language", 1);
                } else {
                    locale = Locale.ENGLISH;
                    Sp.write("language", 0);
                }
        }

        return locale;
    }
}
