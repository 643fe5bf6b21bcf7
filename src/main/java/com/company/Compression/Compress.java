package com.company.Compression;

import com.luciad.imageio.webp.WebPWriteParam;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes an image file as WebP using the first registered "webp" writer; returns whether it
 * was written.
 */
public class Compress {
    public static boolean start(File file, File dist) {
        try {
            BufferedImage bufferedImage = ImageIO.read(file);
            // No installed reader can decode it
            if (bufferedImage == null) {
                return false;
            }
            ImageWriter writer = ImageIO.getImageWritersByFormatName("webp").next();
            ImageWriteParam writeParam = new WebPWriteParam(null);
            // Lossless keeps pixels exact.
            writeParam.setCompressionType("Lossless");
            try (ImageOutputStream output = ImageIO.createImageOutputStream(dist)) {
                writer.setOutput(output);
                writer.write(null, new IIOImage(bufferedImage, null, null), writeParam);
            }
            writer.dispose();
            return true;
        } catch (IOException e) {
            // Read or write failures are printed and reported as not written.
            e.printStackTrace();
            return false;
        }
    }
}
