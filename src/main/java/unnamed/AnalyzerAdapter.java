/*
 * Decodes QR codes from camera frames with ZXing. analyze copies the first plane's bytes, wraps
 * them as a luminance source sized by the row stride and the frame's width and height, binarizes
 * them and decodes, then passes the text to onResult. The one reader is set up in the constructor
 * to look for QR codes only and is reset after every frame.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;

import kotlin.jvm.functions.Function1;

/**
 * The scanner's frame analyzer: reads the luminance plane of each camera frame and hands the text of
 * the QR code found in it to onResult. A frame without a code reports nothing, so the scanner keeps
 * waiting. Every frame is closed, so the camera can send the next one.
 */
public final class AnalyzerAdapter implements FrameAnalyzer {
    public final Function1 onResult;
    public final MultiFormatReader reader = new MultiFormatReader();

    public AnalyzerAdapter(Function1 onResult) {
        this.onResult = onResult;
        this.reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE)));
    }

    @Override
    public final void analyze(ImageFrame frame) {
        try {
            ImagePlane luminance = frame.getPlanes()[0];
            ByteBuffer buffer = luminance.getBuffer();
            // rewind sets the position to 0, so the whole plane is copied even if the buffer was
            // read before, and remaining() then gives its full size.
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // The row stride is the data width and the frame width the crop, so padding at each
            // row's end is left out; e.g. stride 1280 with width 1200 uses 1200 bytes of each
            // 1280-byte row.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, luminance.getRowStride(), frame.getHeight(), 0, 0, frame.getWidth(), frame.getHeight(), false);
            Result result = this.reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            this.onResult.invoke(result.getText());
        } catch (NotFoundException e) {
            // No code in this frame.
        } finally {
            // reset and close run in finally for every frame. Only NotFoundException is caught, so
            // other exceptions from decoding or from onResult still propagate after the frame is
            // closed.
            this.reader.reset();
            frame.close();
        }
    }
}
