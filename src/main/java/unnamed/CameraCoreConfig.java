/*
 * Declares typed option keys, each pairing a string id with the value class it holds, plus a
 * default method that acts only when a session processor option is set.
 */
package unnamed;

public interface CameraCoreConfig extends f04 {
   cm useCaseConfigFactory = new cm(
      "camerax.core.camera.useCaseConfigFactory", ComponentFactory.class, null
   );
   cm useCaseCombinationRequiredRule = new cm(
      "camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null
   );
   cm sessionProcessor = new cm("camerax.core.camera.SessionProcessor", jm4.class, null);
   cm isPostviewSupported = new cm(
      "camerax.core.camera.isPostviewSupported", Boolean.class, null
   );
   cm isCaptureProcessProgressSupported = new cm(
      "camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null
   );

   default void releaseSessionProcessor() {
      // Reads the processor option with null as the fallback, so KeyFallbackHandler.b runs only
      // when one is present.
      Object processor = a(sessionProcessor, null);
      if (processor != null) {
         KeyFallbackHandler.b();
      }
   }
}
