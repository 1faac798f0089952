package unnamed;

/**
 * What an ElementBody builds its element from.
 */
public interface ElementSource {
}
