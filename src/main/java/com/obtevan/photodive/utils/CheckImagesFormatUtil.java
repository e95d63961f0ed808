package com.obtevan.photodive.utils;

import android.hardware.Camera;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CheckImagesFormatUtil {
    /**
     * 获取相机图像宽和高的比例
     *
     * @param size 需要获取的比例的相机size
     * @param w    需要比较的屏幕或者ImageView的宽
     * @param h    需要比较的屏幕或者ImageView的高
     * @return true 表示一致，false 表示不一致
     */
    public static boolean checkImageScale(Camera.Size size, int w, int h) {
        // A null size, or a zero width or height on either side, counts as a mismatch.
        if (size == null) {
            return false;
        }
        int width = size.width;
        int height = size.height;

        //如果屏幕的高宽为0，那么除数，会出现错误
        if (w == 0 || width == 0 || h == 0 || height == 0) {
            return false;
        }
        //获取屏幕或ImageView宽/高的比例
        float screenRatio = (float) w / h;
        //获取相机尺寸宽/高的比例
        float sizeRatio = (float) width / height;
        //获得比例Double类型
        // 返回true代表 图片比例符合条件
        BigDecimal screenDecimal = new BigDecimal(screenRatio);
        BigDecimal sizeDecimal = new BigDecimal(sizeRatio);
        // 设置保留位数
        int scale = 2;
        // 表示保留位数并且四舍五入
        double doubleSizeScale = sizeDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        double doubleScreenScale = screenDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (doubleSizeScale == doubleScreenScale) {
            return true;
        }
        return false;
    }

    /**
     * sort sizes from max to min
     * 处理该相机支持的大小尺寸，遍历相机支持的尺寸，从大到小排序
     *
     * @param sizes 所获得的数据源
     * @return 返回一个从大到小排序之后的list集合
     */
    public static List<Camera.Size> getScaleSize(List<Camera.Size> sizes) {
        //进行由大至小的排序
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size size1, Camera.Size size2) {
                if (size2.width > size1.width) {
                    return 1;
                } else {
                    if (size2.width == size1.width) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            }
        });
        for (int i = 0; i < sizes.size(); i++) {
            Log.d("手机支持的像素", sizes.get(i).width + " x " + sizes.get(i).height);
        }
        return sizes;
    }
}
