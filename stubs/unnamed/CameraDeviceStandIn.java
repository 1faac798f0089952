package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the camera device (CameraX with its camera2 back end and the phone's camera). The
 * camera "sees" a picture that the run supplies: a PNG (or any picture ImageIO reads) whose path is
 * given by the system property ld.camera.picture, or by a call to show(path). Each analysis use case
 * that is bound (CameraProviderHandle.bindToLifecycle) and active gets one frame of the picture when it
 * is bound, and one more each time show is called. A frame carries the picture's luminance as the Y
 * plane of a YUV frame, width bytes a row; it goes through the use case's analyzer core to the
 * analyzer, on the analyzer's executor. No picture, no frames: the analyzer waits.
 */
public final class CameraDeviceStandIn {
    public static final String PICTURE_PROPERTY = "ld.camera.picture";

    public static final List<AnalysisUseCase> attached = new ArrayList<>();
    public static String picture;

    /* Shows the picture at path to the camera and sends a frame of it to every bound analysis. */
    public static void show(String path) {
        List<AnalysisUseCase> targets;
        synchronized (attached) {
            picture = path;
            targets = new ArrayList<>(attached);
        }
        for (AnalysisUseCase analysis : targets) {
            deliver(analysis);
        }
    }

    public static void attach(AnalysisUseCase analysis) {
        synchronized (attached) {
            if (!attached.contains(analysis)) {
                attached.add(analysis);
            }
        }
        deliver(analysis);
    }

    public static void detachAll() {
        synchronized (attached) {
            attached.clear();
        }
    }

    /* Sends one frame of the current picture to the analysis, if it is bound and active. */
    public static void deliver(AnalysisUseCase analysis) {
        String path;
        synchronized (attached) {
            if (!attached.contains(analysis)) {
                return;
            }
            path = picture != null ? picture : System.getProperty(PICTURE_PROPERTY);
        }
        if (path == null || analysis.activeState != 1) {
            return;
        }
        analysis.core.onFrame(frameOf(path));
    }

    /* A frame of the picture at path: its luminance, (r + 2g + b) / 4 per pixel as zxing computes it. */
    public static ImageFrame frameOf(String path) {
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (image == null) {
            throw new IllegalArgumentException("Not a picture: " + path);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                int r = (argb >> 16) & 0xff;
                int g = (argb >> 8) & 0xff;
                int b = argb & 0xff;
                luminance[y * width + x] = (byte) ((r + 2 * g + b) / 4);
            }
        }
        // The frame has only the Y plane. CameraX's YUV_420_888 analysis frames carry three planes
        // (Y, U, V), so code that reads the chroma planes finds none here.
        return new ImageFrame(width, height, new ImagePlane[]{new ImagePlane(ByteBuffer.wrap(luminance), width, 1)});
    }
}
