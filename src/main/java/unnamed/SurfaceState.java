package unnamed;

/**
 * The receiver of a block that the code leaves empty; it reads none of its members.
 */
public interface SurfaceState {
}
