/*
 * Reads and writes whole UTF-8 text files at given paths, closing each stream in a finally block.
 */
package com.calrarex.pay.pa.Utile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读写 sd 卡上的文件（账号备份）
 */
public class FileOpenUtils {

    public static String readFromeSDCard(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized once from the file's current length, so bytes added after this point
        // are not read.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            // read may return fewer bytes than asked for, so the loop runs until the buffer is
            // full or the stream ends early.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /**
     * 目录不存在时先创建
     */
    public static void saveToSDCard(String fileName, String dirPath, String content) throws IOException {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        // FileOutputStream truncates an existing file, so saving replaces the earlier content.
        OutputStream out = new FileOutputStream(new File(dir, fileName));
        try {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }
}
