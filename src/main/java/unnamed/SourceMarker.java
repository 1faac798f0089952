/*
 * Marker interface extending MarkerBase that declares no members of its own.
 */
package unnamed;

public interface SourceMarker extends MarkerBase
{
}
