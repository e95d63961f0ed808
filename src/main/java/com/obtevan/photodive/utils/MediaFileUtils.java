/*
 * Handles files under the external-storage photodive folders: it lists camera media by extension,
 * orders files by modification time, deletes and creates files, and appends text. getPictures
 * relies on fileLastModified for newest-first order, while getVideos keeps the listFiles order.
 * delete and createFile are synchronized on the class, so they never run at the same time.
 */
package com.obtevan.photodive.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.obtevan.photodive.entity.FileInfo;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaFileUtils {

    /**
     * Evaluated once when the class is initialised, and both folder paths are built from it.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String VIDEO_FOLDER = SD_PATH + "/photodive/camera";
    public static final String LOG_FOLDER = SD_PATH + "/photodive/log";


    /**
     * 删除单个文件
     *
     * @param filePath 文件路径
     * @return 是否删除成功
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false for a missing path or a directory without attempting a delete.
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 获取文件夹后缀为jpg，jpeg，mp4的文件
     *
     * @param path 文件目录
     * @return 文件的目录
     */
    public static List<String> getPictures(String path) {
        List<String> pictures = new ArrayList<>();
        File video_folder = new File(path);
        File files[] = video_folder.listFiles();
        // listFiles gives null when the path is not a readable directory, and callers then receive
        // null rather than an empty list.
        if (files == null) {
            return null;
        }
        List<FileInfo> fileInfos = fileLastModified(files);

        for (int i = 0; i < fileInfos.size(); i++) {
            int index = fileInfos.get(i).getPath().lastIndexOf(".");
            // Uses the last dot in the whole path. A path with no dot gives -1 and is skipped.
            if (index > 0) {
                String extension = fileInfos.get(i).getPath().substring(index);
                if (extension.toLowerCase().equals(".jpg") || extension.toLowerCase().equals(".jpeg") ||
                        extension.toLowerCase().equals(".mp4")) {
                    pictures.add(fileInfos.get(i).getPath());
                }
            }
        }
        return pictures;
    }


    /**
     * 根据最后修改时间对文件进行倒序排序，最新的在最前面
     *
     * @param file 文件数组
     * @return 排序后的文件信息列表
     */
    public static List<FileInfo> fileLastModified(File[] file) {

        List<FileInfo> fileInfos = new ArrayList<>();
        for (int i = 0; i < file.length; i++) {
            // Directories are left out, so only regular files are listed and sorted.
            if (file[i].isFile()) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.setName(file[i].getName());
                fileInfo.setPath(file[i].getPath());
                fileInfo.setLastModified(file[i].lastModified());
                fileInfos.add(fileInfo);
            }
        }
        //根据最后修改时间排序，最新的在最前面
        Collections.sort(fileInfos, new Comparator<FileInfo>() {
            @Override
            public int compare(FileInfo o1, FileInfo o2) {
                // Larger timestamps sort first. For example, times 100, 300 and 200 come out as
                // 300, 200, 100.
                if (o1.getLastModified() < o2.getLastModified()) {
                    return 1;
                } else if (o1.getLastModified() == o2.getLastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return fileInfos;
    }

    /**
     * 获取文件夹mp4后缀的文件
     *
     * @param path 文件目录
     * @return mp4文件路径列表，目录无法读取时为null
     */
    public static List<String> getVideos(String path) {
        List<String> videos = new ArrayList<>();
        File videoFold = new File(path);
        File[] videoFiles = videoFold.listFiles();
        if (videoFiles == null) {
            return null;
        }
        for (int i = 0; i < videoFiles.length; i++) {
            File file = videoFiles[i];
            if (file.isFile()) {
                int index = file.getPath().lastIndexOf(".");
                if (index > 0) {
                    String endTag = file.getPath().substring(index).toLowerCase();
                    if (endTag.equals(".mp4")) {
                        videos.add(file.getPath());
                    }
                }
            }
        }
        return videos;
    }

    /**
     * 删除文件或文件夹,若是文件夹则删除该文件下的所有文件和本文件
     *
     * @param file 需要删除的文件或文件夹
     * @return 删除成功则为true，反之为false
     */
    public synchronized static boolean delete(File file) {
        if (file == null) {
            // A null file counts as already deleted.
            return true;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (File f : childFiles) {
                    // Children are removed depth first. The first failure stops the walk and
                    // leaves the remaining children and the directory in place.
                    if (!delete(f)) {
                        return false;
                    }
                }
            }
        }

        // A file that is already gone counts as success. A directory can only be deleted here once
        // it is empty.
        return !file.exists() || file.delete();
    }

    /**
     * 创建文件或文件夹
     *
     * @param path 文件路径
     * @return 创建成功返回 File 类型对象,反之 null
     */
    public synchronized static File createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        if (file.isFile()) {
            // An existing file is returned as it is, without being emptied.
            return file;
        }

        File parentFile = file.getParentFile();
        // && binds tighter than ||, so the parent must either exist as a directory or be created.
        // A path with no parent part, such as "a.txt", returns null.
        if (parentFile == null || !parentFile.isDirectory() && !parentFile.mkdirs()) {
            return null;
        }

        try {
            // createNewFile returns false when something already exists at the path, such as a
            // directory, and the method then returns null.
            if (file.createNewFile()) {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 把字符串写入文件（路径中包含文件名，最后判断是否存在该文件，若存在，直接添加字符串，否则创建文件）
     *
     * @param data     写入的字符串
     * @param filePath 文件路径（最后只含有文件名）
     */
    public static void writeToFile(String data, String filePath) {

        FileWriter fileWriter = null;
        try {
            // Opens the file in append mode, creating it if it is missing. Any failure is printed
            // and not rethrown.
            fileWriter = new FileWriter(filePath, true);
            fileWriter.write(data);
            fileWriter.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed in finally so the handle is released even when writing fails.
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
