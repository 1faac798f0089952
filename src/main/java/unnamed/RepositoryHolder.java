/*
 * Stores only the repository. getClass checks the repository, scope, cache and logger for null, so
 * a null argument throws NullPointerException.
 */
package unnamed;

public final class RepositoryHolder {
   public final DataRepository repository;

   public RepositoryHolder(DataRepository repository, RepositoryScope scope, RepositoryCache cache, RepositoryLogger logger) {
      repository.getClass();
      scope.getClass();
      cache.getClass();
      logger.getClass();
      this.repository = repository;
   }
}
