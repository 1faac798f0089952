/*
 * Holds a camera config and a camera graph assigned later, whose getter fails until it is
 * assigned.
 */
package unnamed;

public final class CameraGraphHolder {
   public final CameraConfig config;
   public CameraGraph cameraGraph;

   public CameraGraphHolder(CameraConfig config) {
      this.config = config;
   }

   public final CameraGraph getCameraGraph() {
      CameraGraph cameraGraph = this.cameraGraph;
      if (cameraGraph == null) {
         ConditionUtils.fail("cameraGraph");
         // If fail returns, throw null still throws a NullPointerException.
         throw null;
      }
      return cameraGraph;
   }
}
