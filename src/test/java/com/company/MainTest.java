package com.company;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertsTreeToLosslessWebp() throws Exception {
        File dir = tmp.getRoot();
        BufferedImage png = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 6; i++) {
            png.setRGB(i % 3, i / 3, i * 0x2A1F13);
        }
        ImageIO.write(png, "png", new File(dir, "a.png"));
        File sub = tmp.newFolder("sub");
        ImageIO.write(new BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB), "jpg", new File(sub, "b.jpg"));
        // Files the rules leave alone, and a .png no reader can decode
        File[] kept = {new File(dir, "b.9.png"), new File(dir, "C.PNG"), new File(dir, "d.txt"),
                new File(dir, "f.png")};
        for (File f : kept) {
            Files.write(f.toPath(), new byte[] {1});
        }

        Main.main(new String[] {dir.getPath()});

        assertFalse(new File(dir, "a.png").exists());
        assertFalse(new File(sub, "b.jpg").exists());
        BufferedImage back = ImageIO.read(new File(dir, "a.webp"));
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        for (int i = 0; i < 6; i++) {
            assertEquals(png.getRGB(i % 3, i / 3), back.getRGB(i % 3, i / 3));
        }
        BufferedImage jpg = ImageIO.read(new File(sub, "b.webp"));
        assertEquals(5, jpg.getWidth());
        assertEquals(4, jpg.getHeight());
        for (File f : kept) {
            assertArrayEquals(new byte[] {1}, Files.readAllBytes(f.toPath()));
        }
    }

    @Test
    public void plainFileIsLeftAlone() throws Exception {
        File f = tmp.newFile("e.png");
        Files.write(f.toPath(), new byte[] {1});
        Main.main(new String[] {f.getPath()});
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(f.toPath()));
    }
}
