/*
 * Supplies extra capture-request settings that force CONTROL_CAPTURE_INTENT for stages whose
 * template type matches a device quirk. Two flags are fixed at construction, either passed in
 * directly or derived from a QuirkRegistry. getCaptureRequestOverrides reads those flags for each
 * stage and returns a one-entry map or the shared empty map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class CaptureIntentOverrides implements CaptureOverrideProvider {
    public final boolean previewIntentQuirk;
    public final boolean videoSnapshotQuirk;

    public CaptureIntentOverrides(boolean previewIntentQuirk, boolean videoSnapshotQuirk) {
        this.previewIntentQuirk = previewIntentQuirk;
        this.videoSnapshotQuirk = videoSnapshotQuirk;
    }

    /**
     * The preview flag turns true at the first registered CaptureIntentPreviewQuirk whose a()
     * returns true; with none registered, or all false, it stays false.
     */
    public CaptureIntentOverrides(QuirkRegistry cameraQuirks) {
        boolean previewIntentQuirk;
        cameraQuirks.getClass();
        ArrayList allPreviewIntentQuirks = cameraQuirks.getAll(CaptureIntentPreviewQuirk.class);
        int size = allPreviewIntentQuirks.size();
        int i = 0;
        boolean previewIntentQuirk2 = false;
        while (true) {
            if (i >= size) {
                previewIntentQuirk = previewIntentQuirk2;
                break;
            }
            int i2 = i + 1;
            if (((CaptureIntentPreviewQuirk)allPreviewIntentQuirks.get(i)).a()) {
                previewIntentQuirk = true;
                break;
            }
            i = i2;
        }
        this.previewIntentQuirk = previewIntentQuirk;
        // The snapshot flag needs only the quirk's presence, with no further check.
        this.videoSnapshotQuirk = cameraQuirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    @Override
    public final Map getCaptureRequestOverrides(CaptureStage captureStage) {
        // Template type 3 with the preview quirk forces intent 1,
        // CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW; the checks are exclusive, so a stage gets
        // at most one override.
        if (captureStage != null && captureStage.templateType == 3 && this.previewIntentQuirk) {
            Map map = Collections.singletonMap(
                    (Object)CaptureRequest.CONTROL_CAPTURE_INTENT,
                    (Object)1
            );
            map.getClass();
            return map;
        }
        // Template type 4 with the snapshot quirk forces intent 2,
        // CONTROL_CAPTURE_INTENT_STILL_CAPTURE.
        if (captureStage != null && captureStage.templateType == 4 && this.videoSnapshotQuirk) {
            Map map = Collections.singletonMap(
                    (Object)CaptureRequest.CONTROL_CAPTURE_INTENT,
                    (Object)2
            );
            map.getClass();
            return map;
        }
        // A null stage or no matching rule yields the shared empty map.
        return SharedEmptyMap.INSTANCE;
    }
}
