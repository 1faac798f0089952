/*
 * Declares the property surface of a drawable graphics layer. It covers transform values (pivot,
 * scale, rotation, translation, camera distance), alpha, elevation, shadow colour and blend mode,
 * plus clip, outline, position and size. It also has recording, drawing and discard hooks.
 * Implementations hold the state behind each getter and setter pair.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface RenderLayer {
    /**
     * Shared key constant exposed to every implementation.
     */
    DispatcherKeys DEFAULT = DispatcherKeys.LAYER_DEFAULT;

    float getCameraDistance();

    /**
     * Records drawing content into the layer using the given block.
     */
    void record(DrawDensity drawContext, LayoutDir layoutDirection, GraphicsLayerRef density, DrawBlock window);

    float getPivotX();

    void setClip(boolean value);

    float getPivotY();

    void setAmbientShadowColor(int value);

    void setRotationX(float value);

    /**
     * Implementations report support as true unless they override this.
     */
    default boolean isSupported() {
        return true;
    }

    void setTopLeft(long value);

    Matrix getMatrix();

    void setRotationY(float value);

    float getTranslationX();

    float getTranslationY();

    void setCameraDistance(float value);

    int getAmbientShadowColor();

    float getAlpha();

    void setAlpha(float value);

    float getScaleX();

    void setScaleX(float value);

    void setScaleY(float value);

    void setTranslationX(float value);

    void setOutline(Outline outline, long l);

    void setBlendMode(int value);

    void discard();

    void drawInto(ExerciseEvent exerciseEvent);

    int getBlendMode();

    RecordingState getRecordingState();

    void setElevation(float value);

    void setIntPosition(int left, int top, long l);

    float getElevation();

    void setRecordingState(RecordingState recordingState);

    float getScaleY();

    void setPivotOffset(long value);

    long getSize();

    void setPivotX(float value);

    /**
     * Places the layer by its four edge coordinates, unlike setIntPosition, which takes a corner
     * plus a packed long.
     */
    void setPosition(int left, int top, int right, int bottom);

    float getRotationZ();

    long getTopLeft();

    void setSize(long value);

    void setRotationZ(float value);
}
