package com.company.Compression;

import com.luciad.imageio.webp.WebPWriteParam;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;

/**
 * Writes an image file as WebP using the first registered "webp" writer.
 */
public class Compress {
    public static void start(File file, File dist) {
        try {
            BufferedImage bufferedImage = ImageIO.read(file);
            ImageWriter writer = ImageIO.getImageWritersByFormatName("webp").next();
            ImageWriteParam writeParam = new WebPWriteParam(null);
            // Lossless keeps pixels exact.
            writeParam.setCompressionType("Lossless");
            writer.setOutput(ImageIO.createImageOutputStream(dist));
            // Read or write failures are only printed, so the caller cannot tell a failed
            // conversion from a successful one.
            writer.write(null, new IIOImage(bufferedImage, null, null), writeParam);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
