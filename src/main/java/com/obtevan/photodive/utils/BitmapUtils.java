/*
 * Produces bitmaps for display: a watermarked copy of a photo, and fixed-size thumbnails of JPEG
 * images and MP4 videos. Image thumbnails are decoded in two passes, first for dimensions and then
 * subsampled, and are then cropped to the requested size. Video frames come from ThumbnailUtils
 * and are cropped the same way. getAllThumbnails lists the camera folder through MediaFileUtils
 * and picks the image or video path for each file by its extension.
 */
package com.obtevan.photodive.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理Bitmap的工具类
 */

public class BitmapUtils {
    /**
     * 处理图片
     *
     * @param bitmap 原图
     * @return 返回修改之后的图片
     */
    public static Bitmap watermarkBitmap(Bitmap bitmap, Bitmap BitmapAlarm, String watermarkText) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();   //得到图片宽高
        // The photo, overlay and text are drawn onto a fresh ARGB_8888 bitmap of the same size, so
        // the input bitmap is left unchanged.
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和Bitmap一样宽高的位图
        Canvas canvas = new Canvas(newb);
        canvas.drawBitmap(bitmap, 0, 0, null); //在 0，0坐标开始画入原图

        Paint paint = new Paint();
        if (BitmapAlarm != null) {
            // The overlay is centred. For example, w=1920 and a 200 px wide overlay give
            // x = (1920-200)/2 = 860.
            int alarmW = BitmapAlarm.getWidth();
            int alarmH = BitmapAlarm.getHeight();
            // Alpha 50 out of 255 draws the overlay at about a fifth of full opacity, as a faint
            // mark over the photo.
            paint.setAlpha(50);
            canvas.drawBitmap(BitmapAlarm, (w - alarmW) / 2, (h - alarmH) / 2, paint);  //进行完原图处理之后 ，开始在此基础上加入图片
        }
        if (watermarkText != null) {
            Typeface typeFace = Typeface.create("黑体", Typeface.NORMAL);
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.YELLOW);
            textPaint.setTypeface(typeFace);
            // Text size and wrap width scale with the image width: for w=1920 the size is 32 px
            // and lines wrap at 32*14 = 448 px.
            textPaint.setTextSize(w / 60);

            int wrapWidth = (w / 60)*14;
            StaticLayout textLayout = new StaticLayout(watermarkText, textPaint, wrapWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // Moves the origin so the text block's bottom-right corner sits 10 px from the right
            // edge and 30 px from the bottom edge.
            canvas.translate(w - textLayout.getWidth() - 10, h - textLayout.getHeight() - 30);

            textLayout.draw(canvas);
        }
        canvas.save();
        canvas.restore();
        return newb;
    }

    /**
     * 获取一个图片缩略图
     *
     * @param url 图片地址
     * @return 缩略图
     */
    public static Bitmap getImageThumbnail(String url, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只是解析图片边沿，获取宽高
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, so no pixels
        // are allocated. The flag must be cleared before the second decode, or that decode returns
        // no bitmap either.
        BitmapFactory.decodeFile(url, options);
        options.inJustDecodeBounds = false;//计算缩放比
        int h = options.outHeight;
        int w = options.outWidth;
        int scaleWidth = w / width;
        int scaleHeight = h / height;
        int scale = 1;
        // Takes the smaller of the two integer ratios so that neither side drops below the target.
        // For example, 4000x3000 into 200x200 gives 20 and 15, so 15 is used.
        if (scaleWidth >= scaleHeight) {
            scale = scaleHeight;
        }
        if (scaleWidth < scaleHeight) {
            scale = scaleWidth;
        }
        // A source smaller than the target in either dimension gives a ratio of 0, which is raised
        // to 1 so the image decodes at full size.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;//获取新的大小
        Bitmap newBitmap = BitmapFactory.decodeFile(url, options);
        // Centre-crops and scales to exactly width x height, recycling the intermediate decoded
        // bitmap.
        newBitmap = ThumbnailUtils.extractThumbnail(newBitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return newBitmap;
    }

    /**
     * 获取一个视频缩略图
     *
     * @param url        视频地址
     * @param width      缩略图要设定的宽度
     * @param height     缩略图要设定的高度
     * @param kind       缩略图类型
     * @return 缩略图
     */
    public static Bitmap getVideoThumbnail(String url,int width,int height,int kind){
        // Takes a frame of the given kind, then crops it to the exact size, recycling the frame.
        // createVideoThumbnail below does the same.
        Bitmap bitmap=null;
        //创建缩略图
        bitmap=ThumbnailUtils.createVideoThumbnail(url, kind);
        //调整到指定的大小
        bitmap= ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }


    /**
     * 获取某目录中所有文件的缩略图，包含照片和视频
     *
     * @return 缩略图
     */
    public static List<Bitmap> getAllThumbnails(int width,int height) {
        // Paths arrive newest first and already limited to .jpg, .jpeg and .mp4, so the thumbnails
        // keep that order.
        List<String> filePaths = MediaFileUtils.getPictures(MediaFileUtils.VIDEO_FOLDER);
        List<Bitmap> thumbnails = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            int index=filePaths.get(i).lastIndexOf(".");
            String extension = filePaths.get(i).substring(index);
            if (extension.toLowerCase().equals(".jpg") || extension.toLowerCase().equals(".jpeg")) {
                thumbnails.add(getImageThumbnail(filePaths.get(i), width, height));
            }else if(extension.toLowerCase().equals(".mp4")){
                thumbnails.add(BitmapUtils.getVideoThumbnail(filePaths.get(i), width, height,MediaStore.Video.Thumbnails.MINI_KIND));
            }
        }
        return thumbnails;
    }

    /**
     * 创建视频缩略图
     *
     * @param videoPath 视频路径
     * @param width     缩略图宽度
     * @param height    缩略图高度
     * @param kind      类型
     */
    public static Bitmap createVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }
}
