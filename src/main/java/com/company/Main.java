/*
 * Walks the folder tree named by the first argument, converting each jpg or png file to a WebP
 * file beside it and deleting the original once conversion reports success.
 */
package com.company;

import com.company.Compression.Compress;

import java.io.File;

/**
 * @Description: 将图片转化为webp格式图片
 */
public class Main {

    public static void main(String[] args) {
        File folder = new File(args[0]);
        getDirectory(folder);
    }


    private static void getDirectory(File file) {
        File[] files = file.listFiles();
        // listFiles gives null when the path is not a readable directory, which ends this branch.
        if (files == null || files.length == 0) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                getDirectory(f);
            } else {
                System.out.println("file==>" + f.getAbsolutePath());
                String[] split = f.getAbsolutePath().split("\\.");
                String fileName = "";
                String endFix = split[split.length - 1];
                // The extension check runs first, so a path with no dot never reaches split[length
                // - 2]; names like icon.9.png are skipped.
                if ((endFix.equals("jpg") || endFix.equals("png")) && !split[split.length - 2].equals("9")) {
                    StringBuffer sb = new StringBuffer();
                    // Rejoins every piece but the extension, so /a/b.png becomes /a/b.webp.
                    for (int i = 0; i < split.length -1; i++) {
                        sb.append(split[i]).append('.');
                    }
                    fileName = sb.toString() + "webp";
                } else {
                    continue;
                }
                // 转好的图片删除原文件
                if (Compress.start(f, new File(fileName))) {
                    f.delete();
                }
            }
        }
    }
}
