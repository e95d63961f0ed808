package com.obtevan.photodive.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 作用:提供与字符串转化或者处理的方法
 */

public class StringUtils {

    //字节数组转十六进制字符串
    public static String HexToString(byte[] recvbuf, int showbuflen) {
        // showbuflen must not exceed recvbuf.length. Each byte gives two uppercase digits, e.g.
        // {0x1F, 0xA0} with length 2 gives "1FA0".
        String temp = "0123456789ABCDEF";
        StringBuilder sb = new StringBuilder(recvbuf.length * 2);
        for (int j = 0; j < showbuflen; j++) {
            sb.append(temp.charAt((byte) ((recvbuf[j] & 0xf0) / 0x10)));
            sb.append(temp.charAt((recvbuf[j] & 0x0f) >> 0));
        }
        return sb.toString();
    }

    // ℃转换为℉
    public static float TranTempC_F(float fTempC) {
        // The result is rounded to one decimal through "#.#", e.g. 36.6 °C gives 97.88, which
        // becomes 97.9.
        // The text is parsed back, so it is formatted with a '.' whatever the device's locale.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String t = df.format(fTempC * 1.8 + 32);
        fTempC = Float.parseFloat(t);
        return fTempC;
    }

    // 米转换为英尺
    public static float TranDepthM_Ft(float fDepthM) {
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // For example, 10 m gives 32.808399, which becomes 32.8 ft.
        String d = df.format(fDepthM * 3.2808399);
        fDepthM = Float.parseFloat(d);
        return fDepthM;
    }

    /**
     * 将经纬度小数转换为度分秒格式
     *
     * @param v 经纬度
     * @return 度分秒字符串，整数部分为0时返回占位符
     */
    public static String dblToLocation(double v) {
        int du, fen, miao;

        // Each part is truncated, not rounded, e.g. 22.5 gives 22°30′0″ and -113.25 gives
        // -113°15′0″. Any value below 1 in magnitude has integer part 0 and returns the placeholder.
        du = (int) v;
        if (du == 0)
            return "-°-′-″";

        String result = String.valueOf(du) + "°";
        v = Math.abs(v - du);
        v *= 60;
        fen = (int) v;
        result = result + String.valueOf(fen) + "′";
        v -= fen;
        v *= 60;
        miao = (int) v;
        result = result + String.valueOf(miao) + "″";
        return result;
    }

    /**
     *
     * @param mode 格式转换模式
     *              '0': 返回 "yyyy-MM-dd HHmmssSSSS ";
     *              其它: 返回 "yyyy-MM-dd HH:mm:ss:SSSS ";
     * @return 当前时间的格式化字符串
     */
    public static String getTime(int mode) {
        SimpleDateFormat sdf;
        // SSSS pads milliseconds to four digits, e.g. 7 ms gives "0007". Mode 0 drops the colons
        // in the time part.
        sdf = new SimpleDateFormat("yyyy-MM-dd HHmmssSSSS");
        if(mode != 0) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSSS");
        }
        return sdf.format(new Date(System.currentTimeMillis()));
    }
}
